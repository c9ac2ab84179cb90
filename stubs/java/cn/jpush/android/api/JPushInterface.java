// Stand-in for JPush (not served here, and it needs its push service and native code): there is no JPush service on this device.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/** Alias and tags are never registered anywhere, so no result comes back; stopping and resuming change nothing. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /**
     * Only logs. Real JPush starts its push service and registers the device with it here.
     */
    public static void init(Context context) {
        Log.i(TAG, "no push service on this device");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "no push service: alias " + alias + " not set");
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "no push service: tags " + tags + " not set");
    }

    public static void resumePush(Context context) {
        Log.i(TAG, "no push service: nothing to resume");
    }

    public static void stopPush(Context context) {
        Log.i(TAG, "no push service: nothing to stop");
    }
}

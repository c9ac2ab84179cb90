// Stand-in for Meizu push (not served here): there is no Meizu push service on this device.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    /** Set by the register and unregister broadcasts the receiver gets. */
    static String pushId;

    /** No service to register with; no register broadcast comes. */
    public static void register(Context context, String appId, String appKey) {
    }

    /** No service to switch; the switch status never comes back. */
    public static void switchPush(Context context, String appId, String appKey, String pushId, int type, boolean switcher) {
    }

    /** Null until a register broadcast has come. */
    public static String getPushId(Context context) {
        return pushId;
    }
}

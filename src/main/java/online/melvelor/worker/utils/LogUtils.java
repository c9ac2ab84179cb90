/*
 * Holds a process-wide flag telling whether this is a debuggable build.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether this is a debuggable build; set from the app's flags by init().
 */
public class LogUtils {
    /**
     * Stays false until init runs, so earlier reads see a release build.
     */
    public static boolean APP_DBG = false;

    public static void init(Context context) {
        APP_DBG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

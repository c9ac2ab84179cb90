/*
 * Reads the activity list kept by BaseApplication.
 */
package online.melvelor.worker.utils;

import android.content.Context;

import online.melvelor.worker.base.BaseApplication;

/**
 * Whether the app is running with a screen open, so a tapped notification can be handled in
 * place; otherwise the receivers relaunch the app.
 */
public class AppUtils {
    public static boolean getCurrentTask(Context context) {
        // True whenever BaseApplication.activities holds any entry.
        return !BaseApplication.activities.isEmpty();
    }
}

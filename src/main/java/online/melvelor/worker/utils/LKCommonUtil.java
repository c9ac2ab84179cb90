/*
 * Small helpers for screen density, the activity in front and restarting the app.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import online.melvelor.worker.base.MyActivityManager;

public class LKCommonUtil {

    /** dp to px on this device's screen. */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Whether the screen in front is of the given class. */
    public static boolean isActivityTop(Class<?> cls, Context context) {
        Activity top = MyActivityManager.getInstance().getCurrentActivity();
        // Class names are compared exactly, so a subclass of cls does not count; when no activity
        // is tracked, the answer is false.
        return top != null && top.getClass().getName().equals(cls.getName());
    }

    /** Starts the app again from its launcher screen, on a fresh task. */
    public static void restartApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK removes the existing task's activities before the
            // launcher screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}

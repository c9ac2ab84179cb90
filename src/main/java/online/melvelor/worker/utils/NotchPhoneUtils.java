/*
 * Detects screen notches either by maker-specific hooks or by the Android 9 cutout API, and pads
 * the top of a given title bar when the activity window is full-screen. Both padding paths replace
 * the top padding rather than add to it, so repeated calls do not stack.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

/**
 * Notch (display cutout) checks per maker, and moving the chat's title bar below the notch when
 * the screen is shown full-screen; in a window under the status bar nothing needs to move.
 */
public class NotchPhoneUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean HasNotchVivo(Activity activity) {
        // The maker's class is loaded by reflection; on devices without it, the exception makes
        // the answer false.
        try {
            Class<?> c = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method get = c.getMethod("isFeatureSupport", int.class);
            return (boolean) get.invoke(c, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchAtHuawei(Activity activity) {
        try {
            Class<?> c = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = c.getMethod("hasNotchInScreen");
            // The static method is invoked with the class as receiver, which reflection ignores
            // for static methods.
            return (boolean) get.invoke(c);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean HasNotchOPPO(Activity activity) {
        // Reads a system feature flag, so no reflection is needed.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /** On Android 9+, moves the title bar below the cutout the system reports. */
    public static void getNotchParams(final Activity activity, final RelativeLayout titleBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !isFullScreen(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        // Posting defers the read until the decor view is attached; before that,
        // getRootWindowInsets returns null, which the null check also covers.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    // getSafeInsetTop is already in pixels.
                    padTop(titleBar, cutout.getSafeInsetTop());
                }
            }
        });
    }

    /** For the makers' own notch checks: moves the title bar below the status bar area. */
    public static void onConfigurationChanged(Activity activity, boolean isNotch, int type, RelativeLayout titleBar) {
        if (isNotch && isFullScreen(activity)) {
            // The platform's status bar height resource is looked up by name; id 0 means it was
            // not found, and nothing changes.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                padTop(titleBar, activity.getResources().getDimensionPixelSize(id));
            }
        }
    }

    public static int dp2px(Activity activity, int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static void padTop(View view, int top) {
        // Left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }
}

// Stand-in for GSYVideoPlayer (not served by any registry here): switches the activity between portrait and
// landscape for the fullscreen button. It follows only the button, not the device's sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * The player argument is never kept, unlike GSYVideoPlayer's OrientationUtils, which stores it
     * and enables an orientation sensor listener.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Portrait to landscape fullscreen and back. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        boolean toLandscape = screenType != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        screenType = toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
        if (toLandscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public int getScreenType() {
        return screenType;
    }

    /** Nothing listens to the sensor; this only drops the activity. */
    public void releaseListener() {
        activity = null;
    }
}

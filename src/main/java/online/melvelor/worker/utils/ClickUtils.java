/*
 * Throttles clicks app-wide with one shared timestamp.
 */
package online.melvelor.worker.utils;

/**
 * Accepts a click only when the last one was at least a second ago.
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** True when the click may be handled. */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored even for rejected clicks, so taps every half second keep being
        // rejected; the first call is accepted because the time starts at 0.
        lastClickTime = curClickTime;
        return flag;
    }
}

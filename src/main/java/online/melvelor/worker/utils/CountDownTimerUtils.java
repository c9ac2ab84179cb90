/*
 * One shared instance drives the countdown; screens listen for SetCodeEvenBus events on the
 * default EventBus rather than calling back into this class.
 */
package online.melvelor.worker.utils;

import android.os.CountDownTimer;

import online.melvelor.worker.eventbus.SetCodeEvenBus;

import org.greenrobot.eventbus.EventBus;

/**
 * The 60 s resend countdown of the SMS code, shared by the phone screens: every tick is posted as
 * a SetCodeEvenBus with the text to show, and the end (or a stop) with finish set.
 */
public class CountDownTimerUtils {
    private static CountDownTimerUtils instance;
    private CountDownTimer timer;
    public boolean isRunning;
    /** The text of the last tick, e.g. "59秒". */
    public String millis;

    public static synchronized CountDownTimerUtils getInstance() {
        if (instance == null) {
            instance = new CountDownTimerUtils();
        }
        return instance;
    }

    public void startTimer() {
        // Cancelling first keeps a single countdown; when one was running, a finish event is
        // posted before the new ticks begin.
        stopTimer();
        isRunning = true;
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 59400 ms remaining shows "59秒".
                millis = l / 1000 + "秒";
                EventBus.getDefault().post(new SetCodeEvenBus(false, millis));
            }

            @Override
            public void onFinish() {
                // The timer field is kept after a natural finish, so a later stopTimer still posts
                // one more finish event.
                isRunning = false;
                EventBus.getDefault().post(new SetCodeEvenBus(true, ""));
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            EventBus.getDefault().post(new SetCodeEvenBus(true, ""));
        }
        isRunning = false;
    }
}

package online.melvelor.worker.view;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short toast shown over the given screen.
 */
public class MyToast {
    public static void makeTosht(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

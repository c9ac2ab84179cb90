/*
 * Hides the soft keyboard, and asks the input method manager whether a view is active for input.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeybordUtils {

    /** Hides the soft keyboard shown for the given field. */
    public static void closeKeybord(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token tells the manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Whether the soft keyboard is active for this screen's window. */
    public static boolean isSoftInputShow(Activity activity) {
        // peekDecorView does not create the decor view, so a screen whose window has no view or
        // token yet reports false.
        View view = activity.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.isActive();
        }
        return false;
    }
}

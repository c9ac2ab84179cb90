// Stand-in for the hjq Toast library (not served by any registry here): one shared platform Toast, created by
// init(), whose text show() replaces; setView(layoutId) gives it a custom layout whose TextView gets the text.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast toast;
    /** The TextView of the layout given to setView, or null while the toast has the platform's own view. */
    private static TextView customText;

    private ToastUtils() {
    }

    /** Starts over with a fresh platform toast; a toast already shown stays on screen. */
    public static void init(Application app) {
        application = app;
        toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);
        customText = null;
    }

    public static Toast getToast() {
        return toast();
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        toast().setGravity(gravity, xOffset, yOffset);
    }

    public static void setView(int layoutId) {
        View view = LayoutInflater.from(application).inflate(layoutId, null);
        toast().setView(view);
        customText = findText(view);
    }

    /** Shows the text; may be called from any thread. */
    public static void show(final CharSequence text) {
        // Null or empty text still shows a toast in this stub, while the hjq library ignores such
        // text and shows nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Toast current = toast();
        if (customText != null) {
            customText.setText(text);
        } else {
            current.setText(text);
        }
        current.show();
    }

    public static void cancel() {
        toast().cancel();
    }

    private static Toast toast() {
        if (toast == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        return toast;
    }

    /** The view itself if it is a TextView, else its android:id/message, else its first TextView. */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

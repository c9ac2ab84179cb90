/*
 * Resizes an activity's content view to the window's visible height whenever a layout pass finds
 * that height has changed. getInstance gives a new listener on every call, and init must run after
 * the content view is set, since it takes the first child of android.R.id.content and that child's
 * layout params.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a web page's input field above the soft keyboard: the screen's content is shrunk to the
 * part of the window the keyboard leaves visible, and restored when the keyboard closes.
 */
public class KeyBoardListener {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Only a change in visible height triggers resizing; the stored height starts at 0, so the
        // first layout pass always applies.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as the keyboard: with a 1920
            // px root and 1000 px visible, the gap is 920 > 480, so the content gets 1000 px.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // the keyboard is up
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // Smaller gaps, such as the status bar, restore full height.
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}

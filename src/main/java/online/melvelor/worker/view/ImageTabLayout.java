/*
 * Adds to TabLayout a way to show or hide the selected-tab indicator.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message centre's tab layout: a {@link TabLayout} whose selected-tab indicator can also be
 * hidden.
 */
public class ImageTabLayout extends TabLayout {
    public ImageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param visibility VISIBLE shows the selected-tab indicator; GONE or INVISIBLE hide it
     */
    public void setIsVisibility(int visibility) {
        // The indicator drawable is only hidden, not removed, and the first child is invalidated
        // so that the change is redrawn.
        getIndicator().setVisible(visibility == VISIBLE, false);
        getChildAt(0).invalidate();
    }
}

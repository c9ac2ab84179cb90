/*
 * Adds no behaviour to ViewPager. The two-argument constructor lets layouts inflate it from XML
 * attributes.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home screen's tabs.
 */
public class ViewPagerSlide extends ViewPager {
    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

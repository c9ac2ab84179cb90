// Stand-in for AutoLayout (not served by any registry here): a plain RelativeLayout; sizes are not rescaled
// from a design width, so layouts give them in dp.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

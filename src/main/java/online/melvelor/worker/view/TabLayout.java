/*
 * At construction the tab's existing selected-tab drawable is wrapped once in IndicatorDrawable.
 * After that, changing the width only means writing a field and asking for a redraw.
 * setSelectedTabIndicatorWidth turns dp into pixels by the screen density and invalidates the
 * first child view. On the next draw, the wrapper narrows the bounds it is given before the
 * wrapped drawable paints.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

/**
 * The design library's TabLayout with a selected-tab indicator of a fixed width, centred under
 * the tab, instead of one as wide as the tab.
 */
public class TabLayout extends android.support.design.widget.TabLayout {
    private final IndicatorDrawable indicator;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable original = getTabSelectedIndicator();
        // When the theme supplies no indicator drawable, an empty ColorDrawable keeps inner
        // non-null, so draw and the delegating overrides need no null checks.
        indicator = new IndicatorDrawable(original != null ? original : new ColorDrawable());
        setSelectedTabIndicator(indicator);
    }

    /**
     * @param width the indicator's width in dp; 0 makes it as wide as the tab again
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // Scaling truncates the fraction. For example, 24 dp at density 2.75 gives 66 px, and 25
        // dp at density 1.5 gives 37.5, stored as 37.
        indicator.width = (int) (width * getResources().getDisplayMetrics().density);
        getChildAt(0).invalidate();
    }

    IndicatorDrawable getIndicator() {
        return indicator;
    }

    /**
     * Draws the given indicator in a band of {@code width} at the centre of the bounds the tab
     * strip gives it (which follow the selected tab as the pager scrolls). Drawn only while
     * visible.
     */
    static class IndicatorDrawable extends Drawable {
        private final Drawable inner;
        /**
         * Holds pixels. A value of 0 or less means the full width of the bounds. The field is
         * package-private so the outer class can write it directly.
         */
        int width;

        IndicatorDrawable(Drawable inner) {
            this.inner = inner;
        }

        @Override
        public void draw(Canvas canvas) {
            if (!isVisible()) {
                return;
            }
            Rect bounds = getBounds();
            // The width is clamped to the bounds, so a width of 120 in bounds 80 wide draws 80.
            // For example, bounds from 200 to 400 (centre 300) with width 60 give left 270 and
            // right 330.
            int w = width > 0 ? Math.min(width, bounds.width()) : bounds.width();
            int left = bounds.centerX() - w / 2;
            inner.setBounds(left, bounds.top, left + w, bounds.bottom);
            inner.draw(canvas);
        }

        @Override
        public int getIntrinsicHeight() {
            // Height comes from the wrapped drawable; only the horizontal extent is narrowed.
            return inner.getIntrinsicHeight();
        }

        @Override
        public void setTintList(ColorStateList tint) {
            DrawableCompat.setTintList(inner, tint);
        }

        @Override
        public void setAlpha(int alpha) {
            inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

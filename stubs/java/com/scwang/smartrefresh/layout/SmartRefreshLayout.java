// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): a layout around one content view.
// Pulling the content down past the header height (or autoRefresh) calls the refresh listener; pulling it up
// once it can scroll no further calls the load-more listener; finishRefresh/finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int indicatorHeight;
    private final int touchSlop;
    private final ProgressBar header;
    private final ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh;
    private boolean enableLoadmore;
    private boolean refreshing;
    private boolean loading;
    /** The scrollable view under the finger (or the content); decides whether a pull may start. */
    private View target;
    private float lastDownY;
    private boolean dragging;
    /** 1 while pulling down (refresh), -1 while pulling up (load more). */
    private int direction;

    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                refreshing = false;
                settle();
            }
        }
    };
    private final Runnable endLoadmore = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                loading = false;
                settle();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        enableRefresh = attrBoolean(context, attrs, "srlEnableRefresh", true);
        enableLoadmore = attrBoolean(context, attrs, "srlEnableLoadmore", true);
        int background = attrColor(context, attrs, "srlPrimaryColor", Color.TRANSPARENT);
        int tint = attrColor(context, attrs, "srlAccentColor", 0);
        // Added before the inflated content, so they sit behind it and show as it moves aside.
        header = indicator(context, Gravity.TOP, background, tint);
        footer = indicator(context, Gravity.BOTTOM, background, tint);
    }

    /**
     * This stub's setters return nothing, while SmartRefreshLayout's return the layout so that
     * calls can be chained.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows the header and calls the refresh listener, unless a refresh or load is running. */
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * The refresh ends at once in this stub, while SmartRefreshLayout's no-argument finishRefresh
     * delays the end until the header has been shown for about a second.
     */
    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        finish(endRefresh, delayed);
    }

    public void finishLoadmore() {
        finishLoadmore(0);
    }

    public void finishLoadmore(int delayed) {
        finish(endLoadmore, delayed);
    }

    private void finish(Runnable end, int delayed) {
        handler.removeCallbacks(end);
        if (delayed > 0) {
            handler.postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    private void startRefresh() {
        handler.removeCallbacks(endRefresh);
        refreshing = true;
        header.setVisibility(VISIBLE);
        moveContent(indicatorHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        handler.removeCallbacks(endLoadmore);
        loading = true;
        footer.setVisibility(VISIBLE);
        moveContent(-indicatorHeight);
        loadmoreListener.onLoadmore(this);
    }

    /** Puts the content back in place once nothing is running. */
    private void settle() {
        if (refreshing || loading) {
            return;
        }
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        moveContent(0);
    }

    private void moveContent(float y) {
        View content = content();
        if (content != null) {
            content.animate().translationY(y).setDuration(250);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfPulled(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging) {
                    drag(ev.getY() - lastDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        dragging = false;
        lastDownY = ev.getY();
        View content = content();
        target = null;
        if (content != null) {
            content.animate().cancel();
            target = scrollTarget(content, ev.getX() - content.getLeft() - content.getTranslationX(),
                    ev.getY() - content.getTop() - content.getTranslationY());
            if (target == null) {
                target = content;
            }
        }
    }

    private void startDragIfPulled(float y) {
        if (refreshing || loading || target == null) {
            return;
        }
        float dy = y - lastDownY;
        if (dy > touchSlop && enableRefresh && refreshListener != null && !target.canScrollVertically(-1)) {
            direction = 1;
        } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !target.canScrollVertically(1)) {
            direction = -1;
        } else {
            return;
        }
        dragging = true;
        lastDownY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float dy) {
        // Half the finger's travel, only in the direction the pull started.
        float offset = (direction > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        (direction > 0 ? header : footer).setVisibility(offset != 0 ? VISIBLE : INVISIBLE);
    }

    private void release() {
        View content = content();
        if (content != null && Math.abs(content.getTranslationY()) >= indicatorHeight) {
            if (direction > 0) {
                startRefresh();
            } else {
                startLoadmore();
            }
        } else {
            settle();
        }
    }

    /** The content is the one child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The deepest visible view under (x, y), in {@code view}'s coordinates, that can scroll vertically. */
    private static View scrollTarget(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = scrollTarget(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.canScrollVertically(1) || view.canScrollVertically(-1) ? view : null;
    }

    /**
     * This stub uses a plain indeterminate ProgressBar as header and footer, while
     * SmartRefreshLayout draws its own header and footer views.
     */
    private ProgressBar indicator(Context context, int gravity, int background, int tint) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        int padding = indicatorHeight / 5;
        bar.setPadding(0, padding, 0, padding);
        bar.setBackgroundColor(background);
        if (tint != 0 && bar.getIndeterminateDrawable() != null) {
            bar.getIndeterminateDrawable().setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        }
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, gravity));
        return bar;
    }

    // The attributes are declared in the app's res (attrs_stubs.xml), so they are looked up by name.
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static boolean attrBoolean(Context context, AttributeSet attrs, String name, boolean defValue) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        boolean value = a.getBoolean(0, defValue);
        a.recycle();
        return value;
    }

    private static int attrColor(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }
}

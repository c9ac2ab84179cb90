/*
 * Links CancelActivity's @BindView fields and its onClick handler to views in the layout, and
 * undoes this in unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor looks up each id under the source view and throws if a view is missing
 * or has the wrong class. The left and right title-bar layouts each get a debounced listener that
 * passes the click to target.onClick. Those two views are also kept in fields so unbind can remove
 * their listeners.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class CancelActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value means the bindings are already cleared.
     */
    private CancelActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View titleBarLeftLayoutView;
    private View titleBarRightLayoutView;

    @UiThread
    public CancelActivity_ViewBinding(CancelActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelActivity_ViewBinding(final CancelActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception message if the view is missing or of
        // another class.
        target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
        // This id comes from the io.rong.imkit R class, not the app's own R.
        target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
        target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
        titleBarLeftLayoutView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap on confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
        target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
        titleBarRightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.word_num = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'word_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar_root_layout = null;
        target.tv_title = null;
        target.title_bar_left_layout = null;
        target.tv_right_text = null;
        target.title_bar_right_layout = null;
        target.recyclerview = null;
        target.content = null;
        target.word_num = null;

        // Removes the listeners so the views no longer call back into the released activity.
        titleBarLeftLayoutView.setOnClickListener(null);
        titleBarLeftLayoutView = null;
        titleBarRightLayoutView.setOnClickListener(null);
        titleBarRightLayoutView = null;
    }
}

/*
 * Binds the activity's views and click handlers: the constructor looks up each view by id under a
 * root view and assigns it into the activity's fields. It wires the three title-bar and close
 * views to the activity's onClick through debouncing listeners. unbind nulls those fields and
 * detaches the listeners, so it must run once after construction; a second call throws.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class RefiementPlatformActivity_ViewBinding implements Unbinder {
    private RefiementPlatformActivity target;

    /**
     * Views that carry click listeners are kept so unbind can detach them.
     */
    private View view2131296420;
    private View view2131297565;
    private View view2131297566;

    @UiThread
    public RefiementPlatformActivity_ViewBinding(RefiementPlatformActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefiementPlatformActivity_ViewBinding(final RefiementPlatformActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        target.et_search_aptitudes = Utils.findRequiredViewAsType(source, R.id.et_search_aptitudes, "field 'et_search_aptitudes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
        view2131297565 = view;
        // The debouncing listener ignores extra clicks that arrive straight after one is handled,
        // so onClick runs once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefiementPlatformActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.recyclerview = null;
        target.swipe_refresh_layout = null;
        target.tv_title = null;
        target.tv_right_text = null;
        target.empty = null;
        target.et_search_aptitudes = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
    }
}

/*
 * Connects a RefinementEngineerFragment to its inflated layout. The constructor looks up four
 * views by id, stores them in the fragment's public fields, and routes clicks on the add row to
 * the fragment's onClick. unbind reverses all of this and may be called only once; a second call
 * throws IllegalStateException.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class RefinementEngineerFragment_ViewBinding implements Unbinder {
    private RefinementEngineerFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View rlSystemAddView;

    @UiThread
    public RefinementEngineerFragment_ViewBinding(final RefinementEngineerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        target.tv_system_add = Utils.findRequiredViewAsType(source, R.id.tv_system_add, "field 'tv_system_add'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_system_add, "method 'onClick'");
        rlSystemAddView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap
        // opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefinementEngineerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.recyclerview = null;
        target.swipe_refresh_layout = null;
        target.empty = null;
        target.tv_system_add = null;

        rlSystemAddView.setOnClickListener(null);
        rlSystemAddView = null;
    }
}

/*
 * ButterKnife binder for MaintenanceParterActivity. The constructor looks up each required view
 * under the source root and assigns it to the matching activity field. It also attaches debouncing
 * click listeners on the two title-bar layouts that forward to the activity's onClick. unbind
 * clears the fields and listeners, and a second call throws.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceParterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private MaintenanceParterActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131297565;
    private View view2131297566;

    @UiThread
    public MaintenanceParterActivity_ViewBinding(MaintenanceParterActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceParterActivity_ViewBinding(final MaintenanceParterActivity target, View source) {
        this.target = target;

        // Required lookups fail fast when the id is missing or the view has another type, naming
        // the field in the error.
        target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
        target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
        view2131297565 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
        target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search_mpa, "field 'tv_search'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.iv_search_mpa, "field 'search'", ImageView.class);
        target.worker_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_worker_recyclerview_mpa, "field 'worker_recyclerview'", RecyclerView.class);
        target.worker_word_listview = Utils.findRequiredViewAsType(source, R.id.worker_word_listview, "field 'worker_word_listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceParterActivity target = this.target;
        // Unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar_root_layout = null;
        target.title_bar_left_layout = null;
        target.tv_title = null;
        target.tv_right_text = null;
        target.title_bar_right_layout = null;
        target.tv_search = null;
        target.search = null;
        target.worker_recyclerview = null;
        target.worker_word_listview = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listeners.
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
    }
}

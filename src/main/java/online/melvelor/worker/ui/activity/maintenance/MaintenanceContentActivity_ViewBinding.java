/*
 * Connects MaintenanceContentActivity's annotated view fields and its back-area click handler to
 * views in the layout, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root. Every lookup is a required one, so a missing view ID
 * fails at bind time instead of leaving a null field that breaks later.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class MaintenanceContentActivity_ViewBinding implements Unbinder {
  private MaintenanceContentActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public MaintenanceContentActivity_ViewBinding(MaintenanceContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceContentActivity_ViewBinding(final MaintenanceContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_empty_wra = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_empty_wra, "field 'll_empty_wra'", LinearLayout.class);
    target.rv_miantenance_content = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_miantenance_content, "field 'rv_miantenance_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so quick taps on the back area
    // reach onClick, and finish, once.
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
    MaintenanceContentActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_empty_wra = null;
    target.rv_miantenance_content = null;

    // The stored view reference lets the click listener be detached here, after the field
    // references have been cleared.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}

/*
 * Wires MaintenanceContentReportActivity's view fields and click handling to its inflated layout,
 * in the ButterKnife binding style. The constructor looks up each required view in the source tree
 * and stores it on the target activity. It also hooks three clickable views to the activity's
 * onClick through debounced listeners, keeping its own references to those three views. unbind
 * reverses this once: it nulls the activity's fields, detaches the listeners and clears the held
 * views, so a second call throws.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class MaintenanceContentReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MaintenanceContentReportActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View titleBarLeftLayoutView;

  private View llDeviceSelectAllView;

  private View tvChooseMaintainedSureView;

  /**
   * Convenience form that searches the activity's whole window decor view, so the layout must
   * already be set on the activity.
   */
  @UiThread
  public MaintenanceContentReportActivity_ViewBinding(MaintenanceContentReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so a layout
   * change that drops or retypes one of these views fails here, at bind time.
   */
  @UiThread
  public MaintenanceContentReportActivity_ViewBinding(final MaintenanceContentReportActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title is resolved through io.rong.imkit.R while the others use online.melvelor.worker.R.
    // Both must map to the same id in the merged resources, or this lookup throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_maintenance_content_title = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_maintenance_content_title, "field 'tv_maintenance_content_title'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.bz, "field 'bz'", EditText.class);
    target.bz_num = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.bz_num, "field 'bz_num'", TextView.class);
    target.iv_device_select = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_device_select, "field 'iv_device_select'", ImageView.class);
    target.rv_choose_maintained = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_choose_maintained, "field 'rv_choose_maintained'", RecyclerView.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    // The debouncing listener drops clicks that arrive right after another click, then forwards
    // the clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.ll_device_select_all, "method 'onClick'");
    llDeviceSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_choose_maintained_sure, "method 'onClick'");
    tvChooseMaintainedSureView = view;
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
    MaintenanceContentReportActivity target = this.target;
    // Reading target into a local and nulling the field first makes this guard fire on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_maintenance_content_title = null;
    target.bz = null;
    target.bz_num = null;
    target.iv_device_select = null;
    target.rv_choose_maintained = null;
    target.image_recyclerview = null;

    // Listeners are removed before the views are dropped so those views no longer reference the
    // activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    llDeviceSelectAllView.setOnClickListener(null);
    llDeviceSelectAllView = null;
    tvChooseMaintainedSureView.setOnClickListener(null);
    tvChooseMaintainedSureView = null;
  }
}

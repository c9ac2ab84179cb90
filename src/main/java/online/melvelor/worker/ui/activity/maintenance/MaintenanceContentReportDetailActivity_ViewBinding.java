/*
 * Binds MaintenanceContentReportDetailActivity's eight view fields and its two clickable views to
 * the inflated layout. The constructor resolves each required view from the source tree and routes
 * clicks on the back button and the device row to the activity's onClick through debounced
 * listeners. unbind clears the fields, detaches both listeners and drops its held views, and may
 * be called only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class MaintenanceContentReportDetailActivity_ViewBinding implements Unbinder {
  private MaintenanceContentReportDetailActivity target;

  private View titleBarLeftLayoutView;

  private View llDeviceView;

  @UiThread
  public MaintenanceContentReportDetailActivity_ViewBinding(
      MaintenanceContentReportDetailActivity target) {
    // Uses the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceContentReportDetailActivity_ViewBinding(
      final MaintenanceContentReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from io.rong.imkit.R, matching the activity's BindView, while every other id
    // comes from the app's R; both ids must resolve to the same view in the merged resources.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rv_choose_maintained = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_choose_maintained, "field 'rv_choose_maintained'", RecyclerView.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    target.tv_sub_item_title = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_sub_item_title, "field 'tv_sub_item_title'", TextView.class);
    target.tv_assets_type = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_assets_type, "field 'tv_assets_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_sub_item_right = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_sub_item_right, "field 'iv_sub_item_right'", ImageView.class);
    // A missing view or a wrong type throws here, naming the field or method in the message.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Without this binding, taps on the device row would never reach the activity's
    // DeviceDetailActivity branch.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.ll_device, "method 'onClick'");
    llDeviceView = view;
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
    MaintenanceContentReportDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_remark = null;
    target.rv_choose_maintained = null;
    target.image_recyclerview = null;
    target.tv_sub_item_title = null;
    target.tv_assets_type = null;
    target.tv_time = null;
    target.iv_sub_item_right = null;

    // Detaching the listeners lets these views outlive the activity without holding it.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    llDeviceView.setOnClickListener(null);
    llDeviceView = null;
  }
}

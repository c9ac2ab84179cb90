/*
 * Binds OrderMainFragment1's title, four badge views and refresh layout from the inflated view,
 * and attaches the fragment's onClick to five entry views. Each entry view is also kept in a field
 * so that unbind can remove its listener. All five listeners forward the tapped view to the same
 * onClick, which tells them apart by id. unbind clears the target first, so it throws if called a
 * second time.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class OrderMainFragment1_ViewBinding implements Unbinder {
  private OrderMainFragment1 target;

  /**
   * These five views are kept only for unbind, which detaches their listeners and drops the
   * references.
   */
  private View viewFinishOrder;
  private View viewCancelOrder;
  private View viewWaitingOrder;
  private View viewReceivedOrder;
  private View viewMaintenanceOrder;

  @UiThread
  public OrderMainFragment1_ViewBinding(final OrderMainFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not of the given class;
    // the quoted name goes into that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_ordermain, "field 'tv_title'", TextView.class);
    target.tv_mark_waiting_order = Utils.findRequiredViewAsType(source, R.id.tv_mark_waiting_order, "field 'tv_mark_waiting_order'", TextView.class);
    target.tv_mark_received_order = Utils.findRequiredViewAsType(source, R.id.tv_mark_received_order, "field 'tv_mark_received_order'", TextView.class);
    target.tv_mark_complete_order = Utils.findRequiredViewAsType(source, R.id.tv_mark_complete_order, "field 'tv_mark_complete_order'", TextView.class);
    target.tv_mark_canceled_order = Utils.findRequiredViewAsType(source, R.id.tv_mark_canceled_order, "field 'tv_mark_canceled_order'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    // The entry view is looked up without a cast because it only needs a click listener; the
    // string names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_finish_order, "method 'onClick'");
    viewFinishOrder = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_order, "method 'onClick'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waiting_order, "method 'onClick'");
    viewWaitingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received_order, "method 'onClick'");
    viewReceivedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_maintenance_order, "method 'onClick'");
    viewMaintenanceOrder = view;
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
    // The target is read and cleared before anything else, so a second unbind meets null and
    // throws.
    OrderMainFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_mark_waiting_order = null;
    target.tv_mark_received_order = null;
    target.tv_mark_complete_order = null;
    target.tv_mark_canceled_order = null;
    target.swipe_refresh_layout = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    viewFinishOrder.setOnClickListener(null);
    viewFinishOrder = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewWaitingOrder.setOnClickListener(null);
    viewWaitingOrder = null;
    viewReceivedOrder.setOnClickListener(null);
    viewReceivedOrder = null;
    viewMaintenanceOrder.setOnClickListener(null);
    viewMaintenanceOrder = null;
  }
}

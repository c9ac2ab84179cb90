/*
 * Looks up the order detail's views under a root view, casts each to its field's declared type
 * (including a SmartRefreshLayout and a ConstraintLayout), and stores it on the activity. Five
 * views get debounced listeners that all forward to the activity's onClick: both title bar sides,
 * the node fab, the control layout and the report icon. Those five are also kept in this binder,
 * so unbind() can remove their listeners after clearing the activity's fields. unbind() may run
 * only once; a repeat call throws.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

/**
 * Binds the order detail's title bar, lists and node buttons, and sends their clicks to onClick.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind() can reach the view and remove its listener after the activity's own field is
   * nulled.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  private View ivFabOrderNodeView;

  private View rlControlBtnOrderdetailView;

  private View ivCheckReportOrderDetailView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the content layout must be set before this runs, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source; the text only names the field and the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title bar side takes clicks here, while tv_right_text below is bound as a plain
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.rv_order_detail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rv_order_detail'", RecyclerView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // castView throws unless the view for this id is a SmartRefreshLayout.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_text_order_node = Utils.findRequiredViewAsType(source, R.id.btn_text_order_node, "field 'btn_text_order_node'", TextView.class);
    target.iv_hint_order_node = Utils.findRequiredViewAsType(source, R.id.iv_hint_order_node, "field 'iv_hint_order_node'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fab_order_node, "field 'iv_fab_order_node' and method 'onClick'");
    target.iv_fab_order_node = Utils.castView(view, R.id.iv_fab_order_node, "field 'iv_fab_order_node'", ImageView.class);
    ivFabOrderNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same onClick as the other four listeners; it must branch on the id of the view passed
        // in.
        target.onClick(p0);
      }
    });
    target.rv_node_buttonRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_node_buttonRecyclerView, "field 'rv_node_buttonRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_control_btn_orderdetail, "field 'rl_control_btn_orderdetail' and method 'onClick'");
    // Bound as a ConstraintLayout, so the layout's view for this id must be of that class or
    // binding throws.
    target.rl_control_btn_orderdetail = Utils.castView(view, R.id.rl_control_btn_orderdetail, "field 'rl_control_btn_orderdetail'", ConstraintLayout.class);
    rlControlBtnOrderdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkReport_order_detail, "field 'iv_checkReport_order_detail' and method 'onClick'");
    target.iv_checkReport_order_detail = Utils.castView(view, R.id.iv_checkReport_order_detail, "field 'iv_checkReport_order_detail'", ImageView.class);
    ivCheckReportOrderDetailView = view;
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
    // Taken into a local first, because the field is nulled before the activity's views are
    // cleared.
    OrderDetailActivity target = this.target;
    // Reached on any call after the first, so unbind() is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.title_bar_root_layout = null;
    target.rv_order_detail = null;
    target.tv_right_text = null;
    target.swipe_refresh_layout = null;
    target.tv_title = null;
    target.btn_text_order_node = null;
    target.iv_hint_order_node = null;
    target.iv_fab_order_node = null;
    target.rv_node_buttonRecyclerView = null;
    target.rl_control_btn_orderdetail = null;
    target.iv_checkReport_order_detail = null;

    // Listeners are removed through the saved views because the activity's fields are null by now;
    // the listeners capture target, so this drops the views' hold on the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
    ivFabOrderNodeView.setOnClickListener(null);
    ivFabOrderNodeView = null;
    rlControlBtnOrderdetailView.setOnClickListener(null);
    rlControlBtnOrderdetailView = null;
    ivCheckReportOrderDetailView.setOnClickListener(null);
    ivCheckReportOrderDetailView = null;
  }
}

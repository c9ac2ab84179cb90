/*
 * Connects OrderReportListActivity's view fields to views found by id under a root view, and wires
 * the left title-bar area to the activity's onClick. The constructor looks up each field's view,
 * throws if one is absent or of the wrong type, and keeps the clickable view so unbind can detach
 * its listener. unbind reverses this by nulling each bound field and the listener, and may run
 * only once per instance.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class OrderReportListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and then set to null, which is how a second unbind is detected.
   */
  private OrderReportListActivity target;

  /**
   * Holds the clickable title-bar view after the constructor, so unbind can remove its listener
   * without looking it up again.
   */
  private View view2131297565;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups will throw.
   */
  @UiThread
  public OrderReportListActivity_ViewBinding(OrderReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReportListActivity_ViewBinding(final OrderReportListActivity target, View source) {
    this.target = target;

    View view;
    // The tv_title id comes from io.rong.imkit.R, which is imported here. Every other id is
    // referenced through online.melvelor.worker.R. Each lookup throws if the view is missing or has
    // the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_repair_test_remark = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_repair_test_remark, "field 'tv_repair_test_remark'", TextView.class);
    target.tv_repair_report_remark = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_repair_report_remark, "field 'tv_repair_report_remark'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view serves both as a field
    // and as the click source.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.rv_repair_report = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_repair_report, "field 'rv_repair_report'", RecyclerView.class);
    target.rv_repair_report_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_repair_report_image, "field 'rv_repair_report_image'", RecyclerView.class);
    target.rv_repair_test = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_repair_test, "field 'rv_repair_test'", RecyclerView.class);
    target.rv_repair_test_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_repair_test_image, "field 'rv_repair_test_image'", RecyclerView.class);
    target.tv_report_zhi_bao_qi = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_zhi_bao_qi, "field 'tv_report_zhi_bao_qi'", TextView.class);
    target.tv_report_test_pay = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_test_pay, "field 'tv_report_test_pay'", TextView.class);
    target.ll_report_test_pay = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_report_test_pay, "field 'll_report_test_pay'", LinearLayout.class);
    // view_report_line1 is declared as a plain View, so no type cast is checked for it.
    target.view_report_line1 = Utils.findRequiredView(source, online.melvelor.worker.R.id.view_report_line1, "field 'view_report_line1'");
    target.ll_report_repair = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_report_repair, "field 'll_report_repair'", LinearLayout.class);
    target.ll_report_test = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_report_test, "field 'll_report_test'", LinearLayout.class);
    target.ll_report_price = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_report_price, "field 'll_report_price'", LinearLayout.class);
    target.rl_report_price_repair = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_report_price_repair, "field 'rl_report_price_repair'", RelativeLayout.class);
    target.tv_report_price_repair = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_price_repair, "field 'tv_report_price_repair'", TextView.class);
    target.rl_report_price_test = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_report_price_test, "field 'rl_report_price_test'", RelativeLayout.class);
    target.tv_report_price_test = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_price_test, "field 'tv_report_price_test'", TextView.class);
    target.rl_report_price_equipment = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_report_price_equipment, "field 'rl_report_price_equipment'", RelativeLayout.class);
    target.tv_report_price_equipment = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_price_equipment, "field 'tv_report_price_equipment'", TextView.class);
    target.rl_report_price_areward = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_report_price_areward, "field 'rl_report_price_areward'", RelativeLayout.class);
    target.tv_report_price_areward = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_price_areward, "field 'tv_report_price_areward'", TextView.class);
    target.tv_report_price_all = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_report_price_all, "field 'tv_report_price_all'", TextView.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderReportListActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tv_title = null;
    target.tv_repair_test_remark = null;
    target.tv_repair_report_remark = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.swipe_refresh_layout = null;
    target.rv_repair_report = null;
    target.rv_repair_report_image = null;
    target.rv_repair_test = null;
    target.rv_repair_test_image = null;
    target.tv_report_zhi_bao_qi = null;
    target.tv_report_test_pay = null;
    target.ll_report_test_pay = null;
    target.view_report_line1 = null;
    target.ll_report_repair = null;
    target.ll_report_test = null;
    target.ll_report_price = null;
    target.rl_report_price_repair = null;
    target.tv_report_price_repair = null;
    target.rl_report_price_test = null;
    target.tv_report_price_test = null;
    target.rl_report_price_equipment = null;
    target.tv_report_price_equipment = null;
    target.rl_report_price_areward = null;
    target.tv_report_price_areward = null;
    target.tv_report_price_all = null;

    // The anonymous listener captures target, so detaching it stops the view from holding on to
    // the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}

/*
 * Finds the report list screen's title bar, refresh layout, report text views, fee row and image
 * list inside a root view and stores each in the matching field of MaintenanceReportListActivity.
 * Only the back layout is wired to the activity's onClick. Every lookup is required, so a missing
 * id or a view of the wrong type fails during binding. unbind clears those fields and the back
 * layout's listener, and throws if called a second time.
 */
package online.melvelor.worker.ui.activity.maintenance;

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

import online.melvelor.worker.R;

public class MaintenanceReportListActivity_ViewBinding implements Unbinder {
  private MaintenanceReportListActivity target;

  /**
   * The binder's own handle on the back layout, needed because unbind nulls the activity's field
   * before removing the listener.
   */
  private View viewTitleBarLeftLayout;

  @UiThread
  public MaintenanceReportListActivity_ViewBinding(MaintenanceReportListActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceReportListActivity_ViewBinding(final MaintenanceReportListActivity target, View source) {
    this.target = target;

    View view;
    //顶部导航栏
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    viewTitleBarLeftLayout = view;
    // Debounced listener: taps arriving before it re-enables itself are dropped, and the tapped
    // view goes on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title id comes from the io.rong.imkit library's R class, not the app's.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    // Must be a SmartRefreshLayout, since the activity calls its refresh and load-more methods.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.rv_report_list = Utils.findRequiredViewAsType(source, R.id.rv_report_list, "field 'rv_report_list'", RecyclerView.class);
    target.tv_title_port = Utils.findRequiredViewAsType(source, R.id.tv_title_port, "field 'tv_title_port'", TextView.class);
    target.tv_time_port = Utils.findRequiredViewAsType(source, R.id.tv_time_port, "field 'tv_time_port'", TextView.class);
    target.tv_note_report = Utils.findRequiredViewAsType(source, R.id.tv_note_report, "field 'tv_note_report'", TextView.class);
    // 总费用
    target.tv_fee_all = Utils.findRequiredViewAsType(source, R.id.tv_fee_all, "field 'tv_fee_all'", TextView.class);
    target.ll_fee_all= Utils.findRequiredViewAsType(source, R.id.ll_fee_all, "field 'll_fee_all'", LinearLayout.class);
    // 图片展示
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceReportListActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.title_bar_left_layout = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.swipe_refresh_layout = null;
    target.rv_report_list = null;
    target.tv_title_port = null;
    target.tv_time_port = null;
    target.tv_note_report = null;
    target.tv_fee_all = null;
    target.ll_fee_all = null;
    target.image_recyclerview = null;

    //取消绑定监听
    viewTitleBarLeftLayout.setOnClickListener(null);
    viewTitleBarLeftLayout = null;
  }
}

/*
 * Looks up every view the maintenance report item detail screen needs inside a root view and
 * stores each one in the matching field of the given activity. It then wires the back layout and
 * the report history text to the activity's onClick. Each lookup is required, so a layout that
 * lacks one of these ids, or holds one of another type, fails while binding instead of leaving a
 * null field. unbind later reverses the work: it clears the activity's fields, detaches the two
 * click listeners and marks the binding as used, so it may run only once per binding.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceReportItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private MaintenanceReportItemDetailActivity target;

  /**
   * The binder's own reference to the back layout, kept because unbind nulls the activity's fields
   * before it detaches their listeners.
   */
  private View viewTitleBarLeftLayout;

  /**
   * Same role for the report history text, the second view that forwards clicks.
   */
  private View viewReportHistory;

  @UiThread
  public MaintenanceReportItemDetailActivity_ViewBinding(
      MaintenanceReportItemDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content, and the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceReportItemDetailActivity_ViewBinding(final MaintenanceReportItemDetailActivity target,
                                                     View source) {
    this.target = target;

    View view;
    //顶部导航栏
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the same field
    // description if the layout uses another type.
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    viewTitleBarLeftLayout = view;
    // DebouncingOnClickListener drops further taps that arrive before it re-enables itself on the
    // view's message queue, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the shared onClick receives the view that fired.
        target.onClick(p0);
      }
    });
    // The title id comes from the io.rong.imkit library's R class rather than the app's own, so
    // the included title bar must carry that library's id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Bound as EditText, unlike the neighbouring text fields, so both the layout element and the
    // activity field have to be EditText-compatible.
    target.tv_assetsname_detail = Utils.findRequiredViewAsType(source, R.id.tv_assetsname_detail, "field 'tv_assetsname_detail'", EditText.class);
    // 类型 处理方式 结果
    target.tv_processing_method = Utils.findRequiredViewAsType(source, R.id.tv_processing_method, "field 'tv_processing_method'", TextView.class);
    target.tv_jieguo = Utils.findRequiredViewAsType(source, R.id.tv_jieguo, "field 'tv_jieguo'", TextView.class);
    // 品牌 型号 编号
    target.ll_pp_detail = Utils.findRequiredViewAsType(source, R.id.ll_pp_detail, "field 'll_pp_detail'", RelativeLayout.class);
    target.tv_pinpai_detail = Utils.findRequiredViewAsType(source, R.id.tv_pinpai_detail, "field 'tv_pinpai_detail'", TextView.class);
    target.ll_number_detail = Utils.findRequiredViewAsType(source, R.id.ll_number_detail, "field 'll_number_detail'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // 人工费 设备费
    target.ll_labor_cost = Utils.findRequiredViewAsType(source, R.id.ll_labor_cost, "field 'll_labor_cost'", RelativeLayout.class);
    target.tv_labor_cost = Utils.findRequiredViewAsType(source, R.id.tv_labor_cost, "field 'tv_labor_cost'", TextView.class);
    target.ll_equipment_cost = Utils.findRequiredViewAsType(source, R.id.ll_equipment_cost, "field 'll_equipment_cost'", RelativeLayout.class);
    target.tv_equipment_cost = Utils.findRequiredViewAsType(source, R.id.tv_equipment_cost, "field 'tv_equipment_cost'", TextView.class);
    // 型号
    target.ll_xh_detail = Utils.findRequiredViewAsType(source, R.id.ll_xh_detail, "field 'll_xh_detail'", RelativeLayout.class);
    target.tv_xinghao_detail = Utils.findRequiredViewAsType(source,
        R.id.tv_xinghao_detail, "field 'tv_xinghao_detail'", TextView.class);
    // 图片、问题描述
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    // Field ll maps to the layout id assets_ll; the names differ here, so a rename of either has
    // to be carried into this line.
    target.ll = Utils.findRequiredViewAsType(source, R.id.assets_ll, "field 'll'", LinearLayout.class);
    target.ll_jiafang_yifag = Utils.findRequiredViewAsType(source, R.id.ll_jiafang_yifag, "field 'll_jiafang_yifag'", RelativeLayout.class);
    target.tv_jiafang_yifag = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_yifag, "field 'tv_jiafang_yifag'", TextView.class);
    target.assets_name = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assets_name'", TextView.class);
    target.tv_assets_type = Utils.findRequiredViewAsType(source, R.id.tv_assets_type, "field 'tv_assets_type'", TextView.class);
    target.searchname = Utils.findRequiredViewAsType(source, R.id.searchname, "field 'searchname'", TextView.class);
    target.tv_number_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_number_bianhao, "field 'tv_number_bianhao'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iv_equiment_delete = Utils.findRequiredViewAsType(source, R.id.iv_equiment_delete, "field 'iv_equiment_delete'", ImageView.class);
    // 替换设备
    target.ll_replace = Utils.findRequiredViewAsType(source, R.id.ll_replace, "field 'll_replace'", LinearLayout.class);
    target.assets_name_replace = Utils.findRequiredViewAsType(source, R.id.assets_name_replace, "field 'assets_name_replace'", TextView.class);
    target.searchname_replace = Utils.findRequiredViewAsType(source, R.id.searchname_replace, "field 'searchname_replace'", TextView.class);
    target.tv_number_replace = Utils.findRequiredViewAsType(source, R.id.tv_number_replace, "field 'tv_number_replace'", TextView.class);
    target.tv_area_replace = Utils.findRequiredViewAsType(source, R.id.tv_area_replace, "field 'tv_area_replace'", TextView.class);
    target.tv_address_replace = Utils.findRequiredViewAsType(source, R.id.tv_address_replace, "field 'tv_address_replace'", TextView.class);
    target.icon_replace = Utils.findRequiredViewAsType(source, R.id.icon_replace, "field 'icon_replace'", ImageView.class);
    // 材料费
    target.ll_price_cailiao = Utils.findRequiredViewAsType(source, R.id.ll_price_cailiao, "field 'll_price_cailiao'", LinearLayout.class);
    target.tv_price_cailiao = Utils.findRequiredViewAsType(source, R.id.tv_price_cailiao, "field 'tv_price_cailiao'", TextView.class);
    target.tv_equipment_cost_hint = Utils.findRequiredViewAsType(source, R.id.tv_equipment_cost_hint, "field 'tv_equipment_cost_hint'", TextView.class);
    // 总费用
    target.ll_price_total = Utils.findRequiredViewAsType(source, R.id.ll_price_total, "field 'll_price_total'", LinearLayout.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    //查看报告
    view = Utils.findRequiredView(source, R.id.tv_report_history, "field 'tv_report_history' and method 'onClick'");
    target.tv_report_history = Utils.castView(view, R.id.tv_report_history, "field 'tv_report_history'", TextView.class);
    viewReportHistory = view;
    // Forwards to the same onClick as the back layout, with the tapped view as the only thing
    // telling the two taps apart.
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
    MaintenanceReportItemDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent; the local copy is what the field clearing below works on.
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree, so no view stays
    // reachable through the activity after unbinding.
    target.title_bar_left_layout = null;
    target.tv_title = null;


    target.tv_assetsname_detail = null;
    target.tv_processing_method = null;
    target.tv_jieguo = null;
    target.ll_pp_detail = null;
    target.tv_pinpai_detail = null;
    target.ll_number_detail = null;
    target.tv_number = null;
    target.ll_labor_cost = null;
    target.tv_labor_cost = null;
    target.ll_equipment_cost = null;
    target.tv_equipment_cost = null;
    target.ll_xh_detail = null;
    target.tv_xinghao_detail = null;
    target.image_recyclerview = null;
    target.tv_question = null;
    target.ll = null;
    target.ll_jiafang_yifag = null;
    target.tv_jiafang_yifag = null;
    target.assets_name = null;
    target.tv_assets_type = null;
    target.searchname = null;
    target.tv_number_bianhao = null;
    target.tv_area = null;
    target.tv_address = null;
    target.icon = null;
    target.iv_equiment_delete = null;
    // 替换设备
    target.ll_replace = null;
    target.assets_name_replace = null;
    target.searchname_replace = null;
    target.tv_number_replace = null;
    target.tv_area_replace = null;
    target.tv_address_replace = null;
    target.icon_replace = null;
    //材料费
    target.ll_price_cailiao = null;
    target.tv_price_cailiao = null;
    target.tv_equipment_cost_hint = null;

    target.ll_price_total = null;
    target.tv_price_total = null;

    // 查看报告
    target.tv_report_history = null;

    // Listeners are removed through the binder's own references because the activity's fields were
    // already nulled above; afterwards the views no longer call back into the activity.
    viewTitleBarLeftLayout.setOnClickListener(null);
    viewTitleBarLeftLayout = null;
    viewReportHistory.setOnClickListener(null);
    viewReportHistory = null;
  }
}

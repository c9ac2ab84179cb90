/*
 * Connects ReportItemDetailActivity's view fields to the views in its layout, sends taps on two of
 * those views to the activity's onClick, and undoes all of it in unbind. The constructor finds
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * The two clickable views are also kept here so their listeners can be removed later. After unbind
 * runs, the activity's view fields are null and must not be used, and unbind may run only once.
 */
package online.melvelor.worker.ui.activity.order;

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

public class ReportItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReportItemDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the back area of the title bar. The same view
   * also sits in target.title_bar_left_layout, which unbind clears first.
   */
  private View titleBarLeftLayoutView;

  private View tvReportHistoryView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content view. Call it after the layout has been set, or the required lookups throw.
   */
  @UiThread
  public ReportItemDetailActivity_ViewBinding(ReportItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each findRequired lookup throws if the id is absent or the view
   * is of another class, and the message names the field. A layout change that drops or retypes
   * one of these views therefore fails here, not later through a null field.
   */
  @UiThread
  public ReportItemDetailActivity_ViewBinding(final ReportItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from io.rong.imkit's R class, not the app's, so the layout must use that
    // library id for the title text.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    // tv_assetsname is bound as an EditText while its neighbours are TextViews. Changing that
    // view's class in the layout without changing the field makes this lookup throw.
    target.tv_assetsname = Utils.findRequiredViewAsType(source, R.id.tv_assetsname, "field 'tv_assetsname'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rl_pp = Utils.findRequiredViewAsType(source, R.id.rl_pp, "field 'rl_pp'", RelativeLayout.class);
    target.rl_xh = Utils.findRequiredViewAsType(source, R.id.rl_xh, "field 'rl_xh'", RelativeLayout.class);
    target.rl_jg = Utils.findRequiredViewAsType(source, R.id.rl_jg, "field 'rl_jg'", RelativeLayout.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_xinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tv_xinghao'", TextView.class);
    target.rl_ghf = Utils.findRequiredViewAsType(source, R.id.rl_ghf, "field 'rl_ghf'", RelativeLayout.class);
    target.tv_ghf = Utils.findRequiredViewAsType(source, R.id.tv_ghf, "field 'tv_ghf'", TextView.class);
    target.rl_sl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rl_sl'", RelativeLayout.class);
    target.tv_shuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tv_shuliang'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.rgf_price = Utils.findRequiredViewAsType(source, R.id.rgf_price, "field 'rgf_price'", TextView.class);
    target.tv_jieguo = Utils.findRequiredViewAsType(source, R.id.tv_jieguo, "field 'tv_jieguo'", TextView.class);
    // The second clickable view goes to the same onClick as the back area, so the activity has to
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_report_history, "field 'tv_report_history' and method 'onClick'");
    target.tv_report_history = Utils.castView(view, R.id.tv_report_history, "field 'tv_report_history'", TextView.class);
    tvReportHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.price_rl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'price_rl'", RelativeLayout.class);
    // Field and id names differ here: field ll is bound from R.id.assets_ll, and tv_number further
    // down from R.id.tv_number_bianhao. Renaming either id means editing the id used here, not the
    // field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.assets_ll, "field 'll'", LinearLayout.class);
    target.assets_name = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assets_name'", TextView.class);
    target.tv_assets_type = Utils.findRequiredViewAsType(source, R.id.tv_assets_type, "field 'tv_assets_type'", TextView.class);
    target.searchname = Utils.findRequiredViewAsType(source, R.id.searchname, "field 'searchname'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number_bianhao, "field 'tv_number'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ll_replace = Utils.findRequiredViewAsType(source, R.id.ll_replace, "field 'll_replace'", LinearLayout.class);
    target.assets_name_replace = Utils.findRequiredViewAsType(source, R.id.assets_name_replace, "field 'assets_name_replace'", TextView.class);
    target.searchname_replace = Utils.findRequiredViewAsType(source, R.id.searchname_replace, "field 'searchname_replace'", TextView.class);
    target.tv_number_replace = Utils.findRequiredViewAsType(source, R.id.tv_number_replace, "field 'tv_number_replace'", TextView.class);
    target.tv_area_replace = Utils.findRequiredViewAsType(source, R.id.tv_area_replace, "field 'tv_area_replace'", TextView.class);
    target.tv_address_replace = Utils.findRequiredViewAsType(source, R.id.tv_address_replace, "field 'tv_address_replace'", TextView.class);
    target.icon_replace = Utils.findRequiredViewAsType(source, R.id.icon_replace, "field 'icon_replace'", ImageView.class);
    target.iv_equiment_delete = Utils.findRequiredViewAsType(source, R.id.iv_equiment_delete, "field 'iv_equiment_delete'", ImageView.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. The nulling below still reaches
    // the activity, while a second unbind call sees null and throws.
    ReportItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding views of a finished
    // layout. This list must match the constructor's assignments.
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.tv_assetsname = null;
    target.type = null;
    target.rl_pp = null;
    target.rl_xh = null;
    target.rl_jg = null;
    target.tv_pinpai = null;
    target.tv_xinghao = null;
    target.rl_ghf = null;
    target.tv_ghf = null;
    target.rl_sl = null;
    target.tv_shuliang = null;
    target.tv_question = null;
    target.tv_jiage = null;
    target.rgf_price = null;
    target.tv_jieguo = null;
    target.tv_report_history = null;
    target.price_rl = null;
    target.ll = null;
    target.assets_name = null;
    target.tv_assets_type = null;
    target.searchname = null;
    target.tv_number = null;
    target.tv_area = null;
    target.tv_address = null;
    target.icon = null;
    target.ll_replace = null;
    target.assets_name_replace = null;
    target.searchname_replace = null;
    target.tv_number_replace = null;
    target.tv_area_replace = null;
    target.tv_address_replace = null;
    target.icon_replace = null;
    target.iv_equiment_delete = null;
    target.image_recyclerview = null;

    // Removes the listeners through the views kept in this object. Each anonymous listener
    // captured the activity, so leaving it attached would keep the view pointing at the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    tvReportHistoryView.setOnClickListener(null);
    tvReportHistoryView = null;
  }
}

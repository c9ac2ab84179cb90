/*
 * Binds the IM variant of the maintenance order detail screen. One constructor pass looks up every
 * view the activity uses and writes it into the activity's fields. Nine of those views also get a
 * debounced click listener, and all nine lead to the activity's single onClick method. Each click
 * view is also kept in a private field of this binder. unbind clears the activity's fields first
 * and then removes the nine listeners through those private references. A missing id or a view of
 * the wrong type makes the constructor throw, so a binder object only exists with every view
 * found.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the IM twin of the maintenance order detail screen: its views and nine click handlers,
 * released in unbind.
 */
public class RongMaintenanceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; every listener below calls back into it, and unbind clears it to mark the
   * binding as spent.
   */
  private RongMaintenanceOrderDetailActivity target;

  /**
   * One reference per view that got a click listener, nine in all. Each is kept only so unbind can
   * remove its listener, whether or not the activity also has a field for that view.
   */
  private View titleBarLeftLayoutView;
  private View titleBarRightLayoutView;
  private View ivMessageOrderDetailView;
  private View ivPhoneDetailView;
  private View checkReportView;
  private View controlBtnView;
  private View fabView;
  private View addressRlView;
  private View tvMaintenanceContentView;

  /**
   * Uses the decor view as the search root, so the detail layout must already be set as the
   * activity's content.
   */
  @UiThread
  public RongMaintenanceOrderDetailActivity_ViewBinding(RongMaintenanceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongMaintenanceOrderDetailActivity_ViewBinding(
      final RongMaintenanceOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The uncast reference goes to the listener and to this binder's own field.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same onClick, so the activity must tell the nine
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A field with no click is found and type-checked in a single call.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // The id here comes from the IM kit's resource class io.rong.imkit.R rather than the app's R,
    // so the title lookup depends on that library's id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names and layout ids differ here: tv_number reads tv_number_order_detail and tv_name
    // reads tv_name_equipment. Renaming either side has to keep this mapping.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number_order_detail, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_equipment, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_order_detail, "field 'iv_message_order_detail' and method 'onClick'");
    target.iv_message_order_detail = Utils.castView(view, R.id.iv_message_order_detail, "field 'iv_message_order_detail'", ImageView.class);
    ivMessageOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_detail, "field 'iv_phone_detail' and method 'onClick'");
    target.iv_phone_detail = Utils.castView(view, R.id.iv_phone_detail, "field 'iv_phone_detail'", ImageView.class);
    ivPhoneDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contact, take and atime are RelativeLayout rows bound next to their own text views. The rows
    // use rl_ ids, and the matching text views use tv_ ids with the same stem.
    target.contact = Utils.findRequiredViewAsType(source, R.id.rl_contact_detail, "field 'contact'", RelativeLayout.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact_detail, "field 'tv_contact'", TextView.class);
    target.take = Utils.findRequiredViewAsType(source, R.id.rl_take_detail, "field 'take'", RelativeLayout.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take_detail, "field 'tv_take'", TextView.class);
    target.atime = Utils.findRequiredViewAsType(source, R.id.rl_atime_detail, "field 'atime'", RelativeLayout.class);
    target.tv_atime = Utils.findRequiredViewAsType(source, R.id.tv_atime_detail, "field 'tv_atime'", TextView.class);
    // repairaddress is only a TextView field. The address_rl row bound further down gets a click
    // listener but no field.
    target.repairaddress = Utils.findRequiredViewAsType(source, R.id.tv_repairaddress_detail, "field 'repairaddress'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.repaircontent = Utils.findRequiredViewAsType(source, R.id.repaircontent, "field 'repaircontent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_imagelist, "field 'recyclerview'", RecyclerView.class);
    target.tv_voice_mainten_detail = Utils.findRequiredViewAsType(source, R.id.tv_voice_mainten_detail, "field 'tv_voice_mainten_detail'", TextView.class);
    target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_order_recyclerview_detail, "field 'order_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_checkReport_order_detail, "field 'checkReport' and method 'onClick'");
    target.checkReport = Utils.castView(view, R.id.iv_checkReport_order_detail, "field 'checkReport'", ImageView.class);
    checkReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repair_layout = Utils.findRequiredViewAsType(source, R.id.repair_layout, "field 'repair_layout'", LinearLayout.class);
    target.worker_recyclerview_repair = Utils.findRequiredViewAsType(source, R.id.worker_recyclerview_repair, "field 'worker_recyclerview_repair'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.control_btn, "field 'control_btn' and method 'onClick'");
    target.control_btn = Utils.castView(view, R.id.control_btn, "field 'control_btn'", RelativeLayout.class);
    controlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_iv = Utils.findRequiredViewAsType(source, R.id.btn_iv, "field 'btn_iv'", ImageView.class);
    target.btn_text = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btn_text'", TextView.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_maintenance_content = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_content, "field 'll_maintenance_content'", LinearLayout.class);
    // Found without a type check, so the activity field receives a plain View.
    target.view_maintenance_content = Utils.findRequiredView(source, R.id.view_maintenance_content, "field 'view_maintenance_content'");
    view = Utils.findRequiredView(source, R.id.iv_fab_order_detail, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.iv_fab_order_detail, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This list, the right-hand title text and worker_recyclerview are plain fields with no click
    // handling.
    target.buttonrecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_buttonRecyclerView_detail, "field 'buttonrecyclerView'", RecyclerView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.worker_recyclerview = Utils.findRequiredViewAsType(source, R.id.worker_recyclerview, "field 'worker_recyclerview'", RecyclerView.class);
    // address_rl and tv_maintenance_content exist only as click targets, with no activity field.
    // Their references here serve unbind alone.
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onClick'");
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_content, "method 'onClick'");
    tvMaintenanceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * When this runs, every listener reference is set, because the constructor either assigned all
   * nine or threw before this object could be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    RongMaintenanceOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops a surviving activity object from keeping the old
    // view tree reachable.
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tv_name = null;
    target.iv_message_order_detail = null;
    target.iv_phone_detail = null;
    target.contact = null;
    target.tv_contact = null;
    target.take = null;
    target.tv_take = null;
    target.atime = null;
    target.tv_atime = null;
    target.repairaddress = null;
    target.tv_content = null;
    target.repaircontent = null;
    target.recyclerview = null;
    target.tv_voice_mainten_detail = null;
    target.order_recyclerview = null;
    target.checkReport = null;
    target.repair_layout = null;
    target.worker_recyclerview_repair = null;
    target.control_btn = null;
    target.btn_iv = null;
    target.btn_text = null;
    target.voice_layout = null;
    target.swipe_refresh_layout = null;
    target.ll_maintenance_content = null;
    target.view_maintenance_content = null;
    target.fab = null;
    target.buttonrecyclerView = null;
    target.tv_right_text = null;
    target.worker_recyclerview = null;

    // Removing each listener releases the anonymous class that holds the final target. Otherwise
    // any view that outlives this call would keep the activity reachable.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
    ivMessageOrderDetailView.setOnClickListener(null);
    ivMessageOrderDetailView = null;
    ivPhoneDetailView.setOnClickListener(null);
    ivPhoneDetailView = null;
    checkReportView.setOnClickListener(null);
    checkReportView = null;
    controlBtnView.setOnClickListener(null);
    controlBtnView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    tvMaintenanceContentView.setOnClickListener(null);
    tvMaintenanceContentView = null;
  }
}

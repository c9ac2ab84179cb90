/*
 * Fills MaintenanceOrderDetailActivity's view fields from a root view in one pass and routes
 * clicks from nine views to the activity's single onClick(View) method. Title bar views, refresh
 * layout, five recycler views, text and icon views are all required lookups: a missing view or a
 * wrong type throws and stops binding at that point. Views with listeners are also kept in view
 * fields here, including two the activity never stores, so unbind() can detach every listener.
 * unbind() nulls the activity's fields, then clears those listeners, and may be called only once
 * because the target reference is cleared first.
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

public class MaintenanceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), which lets a repeated unbind() be rejected.
   */
  private MaintenanceOrderDetailActivity target;

  /**
   * One field per clickable view, kept only for unbind(); tv_maintenance_content and address_rl
   * are held here and nowhere in the activity.
   */
  private View view2131297565;
  private View view2131297566;
  private View view2131296677;
  private View view2131296666;
  private View view2131296706;
  private View view2131296714;
  private View view2131296444;
  private View view2131297726;
  private View view2131296310;

  /**
   * Searches the whole window's decor view, so the views must already be in the window when this
   * is called.
   */
  @UiThread
  public MaintenanceOrderDetailActivity_ViewBinding(MaintenanceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each step either assigns a field, attaches a listener, or both; a failed lookup throws
   * immediately and leaves the fields assigned before it in place.
   */
  @UiThread
  public MaintenanceOrderDetailActivity_ViewBinding(final MaintenanceOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled;
    // every listener in this class forwards the clicked view, so onClick must tell the sources
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from io.rong.imkit.R while the others use online.melvelor.worker.R. Both must
    // point at the same view in this layout.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    // The field fab is bound to iv_fab_order_detail; the names differ, so a renamed id must be
    // changed here, and castView rejects anything but an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fab_order_detail, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.iv_fab_order_detail, "field 'fab'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as fab: field checkReport, id iv_checkReport_order_detail, cast to ImageView
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_checkReport_order_detail, "field 'checkReport' and method 'onClick'");
    target.checkReport = Utils.castView(view, R.id.iv_checkReport_order_detail, "field 'checkReport'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five RecyclerViews follow, most under field names that differ from their ids;
    // findRequiredViewAsType finds and casts in one call.
    target.buttonrecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_buttonRecyclerView_detail, "field 'buttonrecyclerView'", RecyclerView.class);
    target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_order_recyclerview_detail, "field 'order_recyclerview'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_imagelist, "field 'recyclerview'", RecyclerView.class);
    target.worker_recyclerview = Utils.findRequiredViewAsType(source, R.id.worker_recyclerview, "field 'worker_recyclerview'", RecyclerView.class);
    target.worker_recyclerview_repair = Utils.findRequiredViewAsType(source, R.id.worker_recyclerview_repair, "field 'worker_recyclerview_repair'", RecyclerView.class);
    target.repair_layout = Utils.findRequiredViewAsType(source, R.id.repair_layout, "field 'repair_layout'", LinearLayout.class);
    target.tv_atime = Utils.findRequiredViewAsType(source, R.id.tv_atime_detail, "field 'tv_atime'", TextView.class);
    target.repairaddress = Utils.findRequiredViewAsType(source, R.id.tv_repairaddress_detail, "field 'repairaddress'", TextView.class);
    target.repaircontent = Utils.findRequiredViewAsType(source, R.id.repaircontent, "field 'repaircontent'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_maintenance_content = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_content, "field 'll_maintenance_content'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_maintenance_content = Utils.findRequiredView(source, R.id.view_maintenance_content, "field 'view_maintenance_content'");
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    target.tv_voice_mainten_detail = Utils.findRequiredViewAsType(source, R.id.tv_voice_mainten_detail, "field 'tv_voice_mainten_detail'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number_order_detail, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_equipment, "field 'tv_name'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact_detail, "field 'tv_contact'", TextView.class);
    // The message and phone icons are both stored as fields and given listeners, so unbind() has
    // to null and detach each of them.
    view = Utils.findRequiredView(source, R.id.iv_message_order_detail, "field 'iv_message_order_detail' and method 'onClick'");
    target.iv_message_order_detail = Utils.castView(view, R.id.iv_message_order_detail, "field 'iv_message_order_detail'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_detail, "field 'iv_phone_detail' and method 'onClick'");
    target.iv_phone_detail = Utils.castView(view, R.id.iv_phone_detail, "field 'iv_phone_detail'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contact, atime and take are bound to rl_ ids as RelativeLayout; they are separate views from
    // tv_contact, tv_atime and tv_take, and a layout change to another type fails the cast here.
    target.contact = Utils.findRequiredViewAsType(source, R.id.rl_contact_detail, "field 'contact'", RelativeLayout.class);
    target.atime = Utils.findRequiredViewAsType(source, R.id.rl_atime_detail, "field 'atime'", RelativeLayout.class);
    target.take = Utils.findRequiredViewAsType(source, R.id.rl_take_detail, "field 'take'", RelativeLayout.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take_detail, "field 'tv_take'", TextView.class);
    // control_btn is a clickable RelativeLayout; btn_text and btn_iv, bound next, are looked up
    // separately rather than through it.
    view = Utils.findRequiredView(source, R.id.control_btn, "field 'control_btn' and method 'onClick'");
    target.control_btn = Utils.castView(view, R.id.control_btn, "field 'control_btn'", RelativeLayout.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_text = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btn_text'", TextView.class);
    target.btn_iv = Utils.findRequiredViewAsType(source, R.id.btn_iv, "field 'btn_iv'", ImageView.class);
    // Only a listener is attached here; the stored view field is the only reference unbind() has
    // to this view.
    view = Utils.findRequiredView(source, R.id.tv_maintenance_content, "method 'onClick'");
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like tv_maintenance_content, address_rl gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: activity fields first, then listeners; a second call throws
   * IllegalStateException from the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintenanceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Every field the constructor assigned is nulled here, including those also held below for
    // their listeners; a newly bound field must be added to this list too.
    target.title_bar_root_layout = null;
    target.title_bar_left_layout = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.swipe_refresh_layout = null;
    target.fab = null;
    target.checkReport = null;
    target.buttonrecyclerView = null;
    target.order_recyclerview = null;
    target.recyclerview = null;
    target.worker_recyclerview = null;
    target.worker_recyclerview_repair = null;
    target.repair_layout = null;
    target.tv_atime = null;
    target.repairaddress = null;
    target.repaircontent = null;
    target.tv_content = null;
    target.ll_maintenance_content = null;
    target.view_maintenance_content = null;
    target.voice_layout = null;
    target.tv_voice_mainten_detail = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_contact = null;
    target.iv_message_order_detail = null;
    target.iv_phone_detail = null;
    target.contact = null;
    target.atime = null;
    target.take = null;
    target.tv_take = null;
    target.control_btn = null;
    target.btn_text = null;
    target.btn_iv = null;

    // Each listener is cleared and its view dropped, so no view keeps a listener that captures the
    // activity; all nine pairs must match the views given listeners in the constructor.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}

/*
 * Connects MaintenanceActivity's bound fields to the views in a given root and routes each
 * clickable row to the activity's onClick. The constructor looks up each view by id, casts it to
 * the field's type and, for click targets, attaches a listener that forwards the clicked view.
 * Each click target is also kept in a numbered field, so unbind can later detach its listener.
 * unbind clears the activity's fields and those listeners, and it may run only once per binding.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MaintenanceActivity target;

  /**
   * The fourteen fields from here down each keep one view that got a click listener, so unbind can
   * remove it; rows without an activity field are kept here too.
   */
  private View view2131297565;

  private View view2131297566;

  private View view2131297364;

  private View view2131297307;

  private View view2131296705;

  private View view2131297310;

  private View view2131297328;

  private View view2131297280;

  private View view2131297370;

  private View view2131297277;

  private View view2131297289;

  private View view2131297313;

  private View view2131296715;

  private View view2131297363;

  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that includes the quoted description when the view
    // is absent or of another type.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // Found with the chat library's id, matching the activity's annotation.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views that are both a field and a click target are found once, then cast and stored, and
    // then given their listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession. Every
    // listener here passes the view to onClick, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The Word row is bound like the title areas; initView shows it only in mode 2.
    view = Utils.findRequiredView(source, R.id.rl_word_file_ma, "field 'rl_word_file_ma' and method 'onClick'");
    target.rl_word_file_ma = Utils.castView(view, R.id.rl_word_file_ma, "field 'rl_word_file_ma'", RelativeLayout.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dividers are plain Views, so no cast is needed.
    target.view_word_file_ma = Utils.findRequiredView(source, R.id.view_word_file_ma, "field 'view_word_file_ma'");
    view = Utils.findRequiredView(source, R.id.rl_maintenance_ma, "field 'rl_maintenance_ma' and method 'onClick'");
    target.rl_maintenance_ma = Utils.castView(view, R.id.rl_maintenance_ma, "field 'rl_maintenance_ma'", RelativeLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_maintenance_ma = Utils.findRequiredView(source, R.id.view_maintenance_ma, "field 'view_maintenance_ma'");
    // The field tv_name is bound to the id tv_name_ma; the description names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_ma, "field 'tv_name'", TextView.class);
    target.tv_number_ma = Utils.findRequiredViewAsType(source, R.id.tv_number_ma, "field 'tv_number_ma'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address_ma, "field 'tv_address'", TextView.class);
    target.tv_description_ma = Utils.findRequiredViewAsType(source, R.id.tv_description_ma, "field 'tv_description_ma'", TextView.class);
    // tv_date is bound to the id tv_date_duration.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date_duration, "field 'tv_date'", TextView.class);
    target.tv_file_ma = Utils.findRequiredViewAsType(source, R.id.tv_file_ma, "field 'tv_file_ma'", TextView.class);
    target.tv_zcfw_ma = Utils.findRequiredViewAsType(source, R.id.tv_zcfw_ma, "field 'tv_zcfw_ma'", TextView.class);
    target.iv_zcfw_ma = Utils.findRequiredViewAsType(source, R.id.iv_zcfw_ma, "field 'iv_zcfw_ma'", ImageView.class);
    // The message icon is the only image view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_message_order, "field 'iv_message_order' and method 'onClick'");
    target.iv_message_order = Utils.castView(view, R.id.iv_message_order, "field 'iv_message_order'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bcompany = Utils.findRequiredViewAsType(source, R.id.tv_bcompany_ma, "field 'tv_bcompany'", TextView.class);
    target.tv_glf_ma = Utils.findRequiredViewAsType(source, R.id.tv_glf_ma, "field 'tv_glf_ma'", TextView.class);
    // The rows from here on have no activity field. Each is only stored locally, so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_name_ma, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_duration_ma, "method 'onClick'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bcompany_ma, "method 'onClick'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scope row is always clickable, but onClick acts on it only for device-scoped contracts.
    view = Utils.findRequiredView(source, R.id.rl_zcfw_ma, "method 'onClick'");
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_ma, "method 'onClick'");
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_description_ma, "method 'onClick'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_number_ma, "method 'onClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icon is a click target without a field.
    view = Utils.findRequiredView(source, R.id.iv_phone_order, "method 'onClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click target bound is the maintenance content row.
    view = Utils.findRequiredView(source, R.id.rl_wbnr_ma, "method 'onClick'");
    view2131297363 = view;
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
    // Reads the target into a local before clearing it. A second unbind call finds null and
    // throws.
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released; any later use of these fields
    // sees null.
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.rl_word_file_ma = null;
    target.view_word_file_ma = null;
    target.rl_maintenance_ma = null;
    target.view_maintenance_ma = null;
    target.tv_name = null;
    target.tv_number_ma = null;
    target.tv_address = null;
    target.tv_description_ma = null;
    target.tv_date = null;
    target.tv_file_ma = null;
    target.tv_zcfw_ma = null;
    target.iv_zcfw_ma = null;
    target.iv_message_order = null;
    target.tv_bcompany = null;
    target.tv_glf_ma = null;

    // Each of the fourteen stored views first loses its listener and then is dropped, so a tap
    // after unbinding no longer reaches the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    // The last stored view, the content row, is detached the same way.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
  }
}

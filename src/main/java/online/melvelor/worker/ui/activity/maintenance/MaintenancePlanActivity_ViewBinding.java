/*
 * Connects MaintenancePlanActivity's annotated fields to views found by id under a given root
 * view, and sends clicks on the left title area, the right title area and the today icon to the
 * activity's onClick. Each lookup requires the view to be present and of the field's type, and the
 * quoted field description names the field when that check fails. The three clickable views are
 * also kept here so that unbind can detach their listeners after it clears the activity's fields.
 * unbind can succeed only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;

import online.melvelor.worker.R;

@SuppressWarnings("WeakerAccess")
public class MaintenancePlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its being null is how a repeated unbind is detected.
   */
  private MaintenancePlanActivity target;

  private View titleBarLeftLayoutView;
  private View todayView;
  private View titleBarRightLayoutView;

  @UiThread
  public MaintenancePlanActivity_ViewBinding(MaintenancePlanActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePlanActivity_ViewBinding(final MaintenancePlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // Saved here because unbind nulls target.title_bar_left_layout before it removes this view's
    // listener.
    titleBarLeftLayoutView = view;
    // The debouncing listener passes on a click only if no other click is already being handled.
    // It forwards the view to target.onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_today_mpa, "field 'iv_today_mpa' and method 'onClick'");
    target.iv_today_mpa = Utils.castView(view, R.id.iv_today_mpa, "field 'iv_today_mpa'", ImageView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The field name differs from the layout id: calendar_view fills calendarDateView, and below,
    // cdl_content_mpa fills content.
    target.calendarDateView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarDateView'", MonthPager.class);
    target.rv_list_mpa = Utils.findRequiredViewAsType(source, R.id.rv_list_mpa, "field 'rv_list_mpa'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.cdl_content_mpa, "field 'content'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenancePlanActivity target = this.target;
    // Nulling target before the fields are cleared makes any later unbind hit this exception
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.iv_right_image = null;
    target.iv_today_mpa = null;
    target.title_bar_right_layout = null;
    target.calendarDateView = null;
    target.rv_list_mpa = null;
    target.content = null;

    // Listeners are removed through the saved views, since the activity's own fields were nulled
    // above.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}

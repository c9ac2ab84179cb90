/*
 * Binds MaintenanceListActivity's view fields to views found under a root view and sends clicks
 * from four of those views to the activity's one onClick(View) method; unbind() later reverses all
 * of it. Every lookup is required, so a view that is absent or of the wrong type makes the
 * constructor throw, and the fields assigned before that point stay set. The four view fields keep
 * the clicked views so unbind() can remove their listeners after it nulls the activity's fields.
 * The target field also acts as the bound flag, so unbind() succeeds only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class MaintenanceListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private MaintenanceListActivity target;

  /**
   * Views that were given click listeners, kept only so unbind() can detach them;
   * title_bar_right_layout is reachable only this way because the activity has no field for it.
   */
  private View view2131297850;
  private View view2131297565;
  private View view2131296668;
  private View view2131297566;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the views must already exist there when this runs.
   */
  @UiThread
  public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each view under source, stores it in the matching activity field and, for clickable
   * views, installs a listener; lookups run in the order shown, so a failure partway leaves
   * earlier fields assigned.
   */
  @UiThread
  public MaintenanceListActivity_ViewBinding(final MaintenanceListActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is looked up through the io.rong.imkit R class imported above. Every other id here
    // uses online.melvelor.worker.R, so the two must resolve to the same id value.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131297850 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap reaches onClick once; the clicked view itself is passed
    // on, and it is the only thing that tells the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.down_icon = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.down_icon, "field 'down_icon'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named recyclerview but is bound to the id rl_recyclerview, so renaming the id
    // in the layout means changing this lookup, not the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_choose_date_mla = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_choose_date_mla, "field 'tv_choose_date_mla'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_mla = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_empty_mla, "field 'll_empty_mla'", LinearLayout.class);
    target.ll_choose_date_mla = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_choose_date_mla, "field 'll_choose_date_mla'", LinearLayout.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.iv_choose_date_mla, "field 'iv_choose_date_mla' and method 'onClick'");
    target.iv_choose_date_mla = Utils.castView(view, online.melvelor.worker.R.id.iv_choose_date_mla, "field 'iv_choose_date_mla'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach a listener; no activity field receives this view.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "method 'onClick'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then clears each stored view's listener so those views
   * stop referencing listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintenanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.down_icon = null;
    target.title_bar_left_layout = null;
    target.recyclerview = null;
    target.tv_choose_date_mla = null;
    target.swipe_refresh_layout = null;
    target.ll_empty_mla = null;
    target.ll_choose_date_mla = null;
    target.iv_choose_date_mla = null;

    // Each listener is removed in the order it was installed, and each reference is nulled right
    // after, so the binding holds no views when this returns.
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}

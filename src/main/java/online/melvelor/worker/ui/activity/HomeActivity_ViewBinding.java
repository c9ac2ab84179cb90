/*
 * Connects HomeActivity's bottom tab bar and pager to its fields. Five RelativeLayout tabs (home,
 * order, order waiting, market, me) are stored in fields and also given a click listener. A
 * further view with id btn_market gets only a listener, and every listener calls the activity's
 * single onClick with the tapped view. The TextView marks, the maintenance and contact labels and
 * the ViewPagerSlide are looked up but get no listener. unbind clears every field and all six
 * listeners, and a second call throws.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;
import online.melvelor.worker.view.ViewPagerSlide;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private HomeActivity target;

  /**
   * Each of these six holds one wired view, kept only so unbind can detach its listener.
   */
  private View homeClickView;
  private View orderClickView;
  private View orderWaitingClickView;
  private View marketClickView;
  private View meClickView;
  private View btnMarketClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the activity's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method; it appears only in the error thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.home, "field 'btn_home' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so changing a tab's layout type
    // needs the field type changed as well.
    target.btn_home = Utils.castView(view, R.id.home, "field 'btn_home'", RelativeLayout.class);
    homeClickView = view;
    // A second tap before the main thread's next loop pass is dropped, so a fast double tap on a
    // tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mark_home = Utils.findRequiredViewAsType(source, R.id.tv_mark_home, "field 'tv_mark_home'", TextView.class);
    target.tv_mark_contact = Utils.findRequiredViewAsType(source, R.id.tv_mark_contact, "field 'tv_mark_contact'", TextView.class);
    target.tv_mark_me = Utils.findRequiredViewAsType(source, R.id.tv_mark_me, "field 'tv_mark_me'", TextView.class);
    target.tv_mark_maintenance = Utils.findRequiredViewAsType(source, R.id.tv_mark_maintenance, "field 'tv_mark_maintenance'", TextView.class);
    target.tv_mark_order = Utils.findRequiredViewAsType(source, R.id.tv_mark_order, "field 'tv_mark_order'", TextView.class);
    target.tv_mark_order_waiting = Utils.findRequiredViewAsType(source, R.id.tv_mark_order_waiting, "field 'tv_mark_order_waiting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_order, "field 'btn_order' and method 'onClick'");
    target.btn_order = Utils.castView(view, R.id.rl_home_order, "field 'btn_order'", RelativeLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_waiting, "field 'btn_order_waiting' and method 'onClick'");
    target.btn_order_waiting = Utils.castView(view, R.id.rl_order_waiting, "field 'btn_order_waiting'", RelativeLayout.class);
    orderWaitingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_maintenance = Utils.findRequiredViewAsType(source, R.id.btn_maintenance, "field 'btn_maintenance'", TextView.class);
    // The btn_market field is bound to the id market, not to the id btn_market; that second id is
    // wired below as a click-only view.
    view = Utils.findRequiredView(source, R.id.market, "field 'btn_market' and method 'onClick'");
    target.btn_market = Utils.castView(view, R.id.market, "field 'btn_market'", RelativeLayout.class);
    marketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_contact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btn_contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_me, "field 'btn_me' and method 'onClick'");
    target.btn_me = Utils.castView(view, R.id.rl_home_me, "field 'btn_me'", RelativeLayout.class);
    meClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_viewpager_home = Utils.findRequiredViewAsType(source, R.id.vp_viewpager_home, "field 'vp_viewpager_home'", ViewPagerSlide.class);
    // Only a listener is attached here, so the view with id btn_market has no field in the
    // activity, yet it must still be in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.btn_market, "method 'onClick'");
    btnMarketClickView = view;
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
    HomeActivity target = this.target;
    // The target reference is cleared before any field, so a repeated unbind trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_home = null;
    target.tv_mark_home = null;
    target.tv_mark_contact = null;
    target.tv_mark_me = null;
    target.tv_mark_maintenance = null;
    target.tv_mark_order = null;
    target.tv_mark_order_waiting = null;
    target.btn_order = null;
    target.btn_order_waiting = null;
    target.btn_maintenance = null;
    target.btn_market = null;
    target.btn_contact = null;
    target.btn_me = null;
    target.vp_viewpager_home = null;

    // Listeners are removed through the saved views, because the activity's own fields are already
    // null by this point.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    orderWaitingClickView.setOnClickListener(null);
    orderWaitingClickView = null;
    marketClickView.setOnClickListener(null);
    marketClickView = null;
    meClickView.setOnClickListener(null);
    meClickView = null;
    btnMarketClickView.setOnClickListener(null);
    btnMarketClickView = null;
  }
}

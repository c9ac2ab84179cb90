/*
 * Fills the HomeFragment's view fields from the inflated layout when constructed and clears them
 * on unbind. Each lookup is required: a missing id or a view of the wrong class throws an
 * IllegalStateException during construction. Five views get a debounced click listener that
 * forwards to the fragment's single onClick, which must tell them apart by view id; those five are
 * also kept in this binding's own fields so unbind can remove their listeners. unbind nulls every
 * fragment field first and then detaches the listeners.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

/**
 * Binds the home page's header, banner, notices, balance, tool and news lists, and sends the
 * header and card taps to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and refuses to run a second time.
   */
  private HomeFragment target;

  /**
   * One field per clickable view, held so unbind can detach the listener after the fragment's
   * field has been nulled.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  private View rlPersonalPurseHomeView;

  private View llInformationTitleView;

  /**
   * This is the only reference to tv_viewflipper_all, because the fragment has no field for it.
   */
  private View tvViewflipperAllView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.home_convenientBanner = Utils.findRequiredViewAsType(source, R.id.home_convenientBanner, "field 'home_convenientBanner'", ConvenientBanner.class);
    // The id title_bar_home_left fills the field title_bar_left_layout, so the field name and the
    // layout id differ here; a change to either must be made in this lookup too.
    view = Utils.findRequiredView(source, R.id.title_bar_home_left, "field 'title_bar_left_layout' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout.
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_home_left, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_home_right, "field 'title_bar_right_layout' and method 'onClick'");
    // The right side of the header is bound as a RelativeLayout, while the left side is a
    // LinearLayout.
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_home_right, "field 'title_bar_right_layout'", RelativeLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.ll_weather_temperature = Utils.findRequiredViewAsType(source, R.id.ll_weather_temperature, "field 'll_weather_temperature'", LinearLayout.class);
    target.tv_weather_hint = Utils.findRequiredViewAsType(source, R.id.tv_weather_hint, "field 'tv_weather_hint'", TextView.class);
    target.tv_weather_temperature = Utils.findRequiredViewAsType(source, R.id.tv_weather_temperature, "field 'tv_weather_temperature'", TextView.class);
    target.tv_weather_address = Utils.findRequiredViewAsType(source, R.id.tv_weather_address, "field 'tv_weather_address'", TextView.class);
    target.tv_weather_pm = Utils.findRequiredViewAsType(source, R.id.tv_weather_pm, "field 'tv_weather_pm'", TextView.class);
    // message_content must be a ViewFlipper in the layout.
    target.message_content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'message_content'", ViewFlipper.class);
    target.iv_convenientBanner = Utils.findRequiredViewAsType(source, R.id.iv_convenientBanner, "field 'iv_convenientBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_purse_home, "field 'rl_personal_purse_home' and method 'onClick'");
    target.rl_personal_purse_home = Utils.castView(view, R.id.rl_personal_purse_home, "field 'rl_personal_purse_home'", RelativeLayout.class);
    rlPersonalPurseHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information_title, "field 'll_information_title' and method 'onClick'");
    // ll_information_title is bound as a RelativeLayout, so the layout must keep that class for
    // the cast to pass.
    target.ll_information_title = Utils.castView(view, R.id.ll_information_title, "field 'll_information_title'", RelativeLayout.class);
    llInformationTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grye = Utils.findRequiredViewAsType(source, R.id.grye, "field 'grye'", TextView.class);
    target.zsy = Utils.findRequiredViewAsType(source, R.id.zsy, "field 'zsy'", TextView.class);
    target.jrwc = Utils.findRequiredViewAsType(source, R.id.jrwc, "field 'jrwc'", TextView.class);
    target.recyclerview_home = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'recyclerview_home'", RecyclerView.class);
    target.recyclerview_home_information = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_information, "field 'recyclerview_home_information'", RecyclerView.class);
    target.tv_mark_home = Utils.findRequiredViewAsType(source, R.id.tv_mark_home, "field 'tv_mark_home'", TextView.class);
    // The id NoCoordinatorLayout fills the field coordinatorLayout, which is typed LinearLayout;
    // any other class in the layout fails the cast.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.NoCoordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
    // The home refresh container is a SmartRefreshLayout under the id swipe_refresh_layout.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_notice_hone = Utils.findRequiredViewAsType(source, R.id.ll_notice_hone, "field 'll_notice_hone'", LinearLayout.class);
    // Bound only for its click: no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_viewflipper_all, "method 'onClick'");
    tvViewflipperAllView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the clickable views are still reachable through
    // this binding's own fields.
    target.home_convenientBanner = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.title_bar_root_layout = null;
    target.ll_weather_temperature = null;
    target.tv_weather_hint = null;
    target.tv_weather_temperature = null;
    target.tv_weather_address = null;
    target.tv_weather_pm = null;
    target.message_content = null;
    target.iv_convenientBanner = null;
    target.rl_personal_purse_home = null;
    target.ll_information_title = null;
    target.grye = null;
    target.zsy = null;
    target.jrwc = null;
    target.recyclerview_home = null;
    target.recyclerview_home_information = null;
    target.tv_mark_home = null;
    target.coordinatorLayout = null;
    target.swipe_refresh_layout = null;
    target.ll_notice_hone = null;

    // Each listener is removed and its reference dropped, so a view that outlives the binding no
    // longer points back to the fragment.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
    rlPersonalPurseHomeView.setOnClickListener(null);
    rlPersonalPurseHomeView = null;
    llInformationTitleView.setOnClickListener(null);
    llInformationTitleView = null;
    tvViewflipperAllView.setOnClickListener(null);
    tvViewflipperAllView = null;
  }
}

/*
 * Connects WalletListActivity's annotated view fields to the views in its layout and sends clicks
 * on the left title-bar area to the activity's onClick. The constructor has to run after the
 * activity's content view is set, because every lookup is required and must find its view. unbind
 * later clears those fields and the click listener, and it can succeed only once.
 */
package online.melvelor.worker.ui.activity;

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

import io.rong.imkit.R;

public class WalletListActivity_ViewBinding implements Unbinder {
  private WalletListActivity target;

  private View view7f090403;

  @UiThread
  public WalletListActivity_ViewBinding(WalletListActivity target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletListActivity_ViewBinding(final WalletListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // The clickable view is kept in a field so unbind can remove its listener after the activity's
    // field has been cleared.
    view7f090403 = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.empty, "field 'empty'", RelativeLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.mrecyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_wallet_details, "field 'mrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.empty = null;
    target.swipe_refresh_layout = null;
    target.mrecyclerview = null;

    view7f090403.setOnClickListener(null);
    view7f090403 = null;
  }
}

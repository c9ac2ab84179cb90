/*
 * Binds CreditFundActivity's view fields to views under a root view and sends clicks on the left
 * and right title-bar areas to its onClick through debouncing listeners. The single-argument
 * constructor takes the window's decor view as that root. unbind nulls every field, detaches both
 * listeners and clears the activity reference, and throws IllegalStateException if run again.
 */
package online.melvelor.worker.ui.activity.balance;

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

import online.melvelor.worker.R;

public class CreditFundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the check against a second unbind looks for.
   */
  private CreditFundActivity target;

  /**
   * The two title-bar views are kept only so unbind can detach their listeners.
   */
  private View view7f090279;

  private View view7f090278;

  @UiThread
  public CreditFundActivity_ViewBinding(CreditFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditFundActivity_ViewBinding(final CreditFundActivity target, View source) {
    this.target = target;

    View view;
    // Every field lookup is required: a missing id or a wrong view type fails here, with the
    // quoted field name in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_user_credit = Utils.findRequiredViewAsType(source, R.id.tv_user_credit, "field 'tv_user_credit'", TextView.class);
    target.tv_freezing_credit = Utils.findRequiredViewAsType(source, R.id.tv_freezing_credit, "field 'tv_freezing_credit'", TextView.class);
    target.rv_creditfund_list = Utils.findRequiredViewAsType(source, R.id.rv_creditfund_list, "field 'rv_creditfund_list'", RecyclerView.class);
    target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.ll_mingxijilu = Utils.findRequiredViewAsType(source, R.id.ll_mingxijilu, "field 'll_mingxijilu'", LinearLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_wra = Utils.findRequiredViewAsType(source, R.id.ll_empty_wra, "field 'll_empty_wra'", LinearLayout.class);
    // The title-bar areas have no field in the activity, just a click handler.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    view7f090279 = view;
    // Debounced so a quick repeated tap does not run onClick again before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
    view7f090278 = view;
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
    CreditFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_user_credit = null;
    target.tv_freezing_credit = null;
    target.rv_creditfund_list = null;
    target.iv_right_image = null;
    target.ll_mingxijilu = null;
    target.swipe_refresh_layout = null;
    target.ll_empty_wra = null;

    // Detaching the listeners drops their hold on the activity captured as target.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}

/*
 * Binds OrderFragment's tab layout and pager from the inflated view by id and releases them again.
 * The quoted field names only appear in the error Butter Knife throws when a required view is
 * missing or of the wrong type.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;
import online.melvelor.worker.view.TabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tab_layout'", TabLayout.class);
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager_order, "field 'order_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The stored target is read and cleared before the fields are nulled, so a second unbind finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.order_viewpager = null;
  }
}

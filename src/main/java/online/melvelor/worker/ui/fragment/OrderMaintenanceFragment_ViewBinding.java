/*
 * Looks up the tab layout, title text and view pager of an OrderMaintenanceFragment by id and
 * stores them in its fields, then nulls those fields in unbind. Each lookup fails at construction
 * if the id is missing or the view has another type.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;
import online.melvelor.worker.view.TabLayout;

public class OrderMaintenanceFragment_ViewBinding implements Unbinder {
  private OrderMaintenanceFragment target;

  @UiThread
  public OrderMaintenanceFragment_ViewBinding(OrderMaintenanceFragment target, View source) {
    this.target = target;

    // The layout ids end in _order and differ from the field names, so renaming a field does not
    // need a layout change.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tab_layout'", TabLayout.class);
    target.tv_title_miantenance = Utils.findRequiredViewAsType(source, R.id.tv_title_miantenance, "field 'tv_title_miantenance'", TextView.class);
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager_order, "field 'order_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMaintenanceFragment target = this.target;
    // Only one unbind is allowed: target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.tv_title_miantenance = null;
    target.order_viewpager = null;
  }
}

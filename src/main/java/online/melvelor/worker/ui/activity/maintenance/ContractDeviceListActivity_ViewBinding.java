/*
 * Fills ContractDeviceListActivity's three view fields by id and sends taps on the title bar back
 * area to its onClick. unbind undoes all of this.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class ContractDeviceListActivity_ViewBinding implements Unbinder {
  private ContractDeviceListActivity target;

  /**
   * Keeps the back area view so unbind can detach its click listener.
   */
  private View view2131297565;

  @UiThread
  public ContractDeviceListActivity_ViewBinding(ContractDeviceListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDeviceListActivity_ViewBinding(final ContractDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // string names the field in that error.
    target.rv_contract_device_list = Utils.findRequiredViewAsType(source, R.id.rv_contract_device_list, "field 'rv_contract_device_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    view2131297565 = view;
    // The debouncing listener ignores a tap that comes right after one it has just handled.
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
    ContractDeviceListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_contract_device_list = null;
    target.tv_title = null;
    target.swipe_refresh_layout = null;

    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}

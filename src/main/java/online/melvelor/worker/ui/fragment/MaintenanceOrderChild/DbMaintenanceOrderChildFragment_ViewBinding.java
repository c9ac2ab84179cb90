/*
 * Fills the fragment's list, refresh and empty-state view fields from the inflated layout when
 * constructed, and clears them again when unbind is called, so the fragment must not read those
 * fields after unbind.
 */
package online.melvelor.worker.ui.fragment.MaintenanceOrderChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

/**
 * Binds this fragment's three required views from the inflated layout and releases them again in
 * unbind.
 */
public class DbMaintenanceOrderChildFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the bindings as released.
   */
  private DbMaintenanceOrderChildFragment target;

  @UiThread
  public DbMaintenanceOrderChildFragment_ViewBinding(DbMaintenanceOrderChildFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class, so a layout change fails here rather than later.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_mrecyclerview_order, "field 'mrecyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbMaintenanceOrderChildFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}

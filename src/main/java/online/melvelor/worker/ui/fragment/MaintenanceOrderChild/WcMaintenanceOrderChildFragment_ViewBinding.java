/*
 * Connects the fragment's three view fields to views in its inflated layout by id, and clears them
 * again on unbind. The constructor looks up each id in source and assigns the view to the matching
 * field, so those fields must be reachable from this class. unbind can run once, and afterwards
 * the fragment's view fields are null.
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

public class WcMaintenanceOrderChildFragment_ViewBinding implements Unbinder {
  private WcMaintenanceOrderChildFragment target;

  @UiThread
  public WcMaintenanceOrderChildFragment_ViewBinding(WcMaintenanceOrderChildFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_mrecyclerview_order, "field 'mrecyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WcMaintenanceOrderChildFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, the state that the null check in
    // setUserVisibleHint tolerates.
    target.mrecyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}

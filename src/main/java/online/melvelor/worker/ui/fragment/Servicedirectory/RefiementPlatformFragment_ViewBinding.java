/*
 * Connects RefiementPlatformFragment to its layout: the constructor looks up the list under
 * rv_system_engineer, the refresh layout and the empty view in the given root view and stores them
 * in the fragment's fields, and unbind sets them back to null.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class RefiementPlatformFragment_ViewBinding implements Unbinder {
  private RefiementPlatformFragment target;

  @UiThread
  public RefiementPlatformFragment_ViewBinding(RefiementPlatformFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an error naming the quoted field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefiementPlatformFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}

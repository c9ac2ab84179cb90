/*
 * Butter Knife binding for AssetSystemSearchFragment. The constructor finds the three views by id
 * and assigns them to the fragment's public fields, and unbind sets them back to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package online.melvelor.worker.ui.fragment.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class AssetSystemSearchFragment_ViewBinding implements Unbinder {
  private AssetSystemSearchFragment target;

  @UiThread
  public AssetSystemSearchFragment_ViewBinding(AssetSystemSearchFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_asset_device, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetSystemSearchFragment target = this.target;
    // The target is cleared first, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}

/*
 * Binds AssetComponentSearchFragment's three annotated view fields to views in the inflated layout
 * and clears them on unbind. Each id is looked up with findRequiredViewAsType, which throws when
 * the view is missing or has another type, so the layout must provide rv_asset_device,
 * swipe_refresh_layout and empty.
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

public class AssetComponentSearchFragment_ViewBinding implements Unbinder {
  private AssetComponentSearchFragment target;

  @UiThread
  public AssetComponentSearchFragment_ViewBinding(AssetComponentSearchFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_asset_device, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty=Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetComponentSearchFragment target = this.target;
    // Because target is set to null next, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty=null;
  }
}

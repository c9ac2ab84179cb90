/*
 * Binds AssetCatalogSearchFragment's three annotated view fields to views in the inflated layout
 * and clears them again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * which throws when a required view is missing or of the wrong type, so the layout must contain
 * rv_asset_device, swipe_refresh_layout and empty.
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

public class AssetCatalogSearchFragment_ViewBinding implements Unbinder {
  private AssetCatalogSearchFragment target;

  @UiThread
  public AssetCatalogSearchFragment_ViewBinding(AssetCatalogSearchFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_asset_device, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty=Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetCatalogSearchFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty=null;
  }
}

/*
 * Connects the search activity's annotated view fields to views found under a root view and sends
 * clicks from four views to the activity's onClick. unbind later releases every field and
 * listener. The one-argument constructor uses the window's decor view as the root. Each lookup
 * throws if the view is missing or has the wrong type, and the message names the field or method
 * involved. tv_title is looked up with the id from the imported R class; every other view uses the
 * app's own R ids.
 */
package online.melvelor.worker.ui.activity.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.BamAutoLineList;
import online.melvelor.worker.view.TabLayout;

public class AssetSearchQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AssetSearchQueryActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View llSearchAssetView;

  private View titleBarLeftLayoutView;

  private View searchBtnView;

  private View deleteView;

  @UiThread
  public AssetSearchQueryActivity_ViewBinding(AssetSearchQueryActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetSearchQueryActivity_ViewBinding(final AssetSearchQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.searchText, "field 'searchText'", EditText.class);
    target.histroy = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.histroy, "field 'histroy'", BamAutoLineList.class);
    target.search_histroy = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.search_histroy, "field 'search_histroy'", RelativeLayout.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
    target.rv_asset_search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_asset_search, "field 'rv_asset_search'", RecyclerView.class);
    target.ll_empty_mla = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_empty_mla, "field 'll_empty_mla'", LinearLayout.class);
    // Found once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.ll_search_asset, "field 'll_search_asset' and method 'onClick'");
    target.ll_search_asset = Utils.castView(view, online.melvelor.worker.R.id.ll_search_asset, "field 'll_search_asset'", LinearLayout.class);
    llSearchAssetView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_layout_asset_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tab_layout_asset_add, "field 'tab_layout_asset_add'", TabLayout.class);
    target.viewpager_asset_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.viewpager_asset_add, "field 'viewpager_asset_add'", ViewPager.class);
    // Bound only for clicks; no field of the activity refers to this view.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.delete, "method 'onClick'");
    deleteView = view;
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
    AssetSearchQueryActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchText = null;
    target.histroy = null;
    target.search_histroy = null;
    target.ll_search_result = null;
    target.rv_asset_search = null;
    target.ll_empty_mla = null;
    target.ll_search_asset = null;
    target.tab_layout_asset_add = null;
    target.viewpager_asset_add = null;

    // Removing the listeners drops the views' references to the activity after it is unbound.
    llSearchAssetView.setOnClickListener(null);
    llSearchAssetView = null;
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

/*
 * Searches asset components by keyword and lets the user pick one, which is broadcast to other
 * screens. Keys arrive as sticky AssetSearchQueryEventBus events; getMessage clears the list,
 * stores the key and calls initData, which asks the presenter's searchComponent. Results return
 * through showData (tag "searchComponent") or onFail; both stop the refresh indicators and switch
 * between the list and the empty view. Confirming a tapped row posts AssetCloseEventBus, then an
 * AssetsEventBus for the item, and finishes the host activity.
 */
package online.melvelor.worker.ui.fragment.asset;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.SearchCatalogBean;
import online.melvelor.worker.eventbus.AssetCloseEventBus;
import online.melvelor.worker.eventbus.AssetSearchQueryEventBus;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AssetSearchPresenter;
import online.melvelor.worker.ui.adapter.AssetsSearchListAdapter;
import online.melvelor.worker.ui.contract.AssetSearchContract;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：资产模块(搜索资产组件页面)
 */

@BindEventBus
public class AssetComponentSearchFragment extends BaseMvpFragment<AssetSearchPresenter, AssetSearchContract.IAssetSearchView> implements AssetSearchContract.IAssetSearchView {

    private AssetSearchPresenter presenter;
    /**
     * Built in initChildView over assetsList itself, so each change to that list needs a
     * notifyDataSetChanged call.
     */
    private AssetsSearchListAdapter adapter;
    @BindView(R.id.rv_asset_device)
    public RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;

    /**
     * Moved by refresh and load-more; onFail steps it back after a failed load-more, and it gates
     * the empty-view toggle.
     */
    private int page = 1;
    ArrayList<SearchCatalogBean.DataBean> assetsList = new ArrayList<>();
    private int pid = 1;
    /**
     * Starts empty, so a query event carrying an equal empty key starts no search.
     */
    private String key = "";
    /**
     * The page number that is sent; getMessage sets it back to 1 for each new key.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String systemId;
    private int companyId;

    protected void initChildView() {
        // With no arguments, systemId remains null and companyId 0, and both are still passed to
        // the search.
        if (getArguments() != null) {
            systemId = getArguments().getString("systemId");
            companyId = getArguments().getInt("companyId");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AssetsSearchListAdapter(mActivity, assetsList);
        recyclerview.setAdapter(adapter);
    }

    /**
     * presenter must be assigned before initData uses it, and initChildView must build the adapter
     * before initListener registers the click handler on it.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnClickListener(new AssetsSearchListAdapter.OnClickListener() {
            @Override
            public void onItemClick(final SearchCatalogBean.DataBean dataBean) {
                final MessageDialog dialog = new MessageDialog(mActivity, "是否选择该组件");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // Closing event first, selection event second, then the activity finishes.
                        EventBus.getDefault().post(new AssetCloseEventBus());//关闭前面的所有页面
                        AssetsEventBus assetsEventBus = new AssetsEventBus();
                        assetsEventBus.setId(dataBean.getId());
                        assetsEventBus.setCatalogName(dataBean.getHierarchyName());
                        // A type below 1 sends catalog id -1; otherwise the item's parent id is
                        // sent, e.g. type 1 with pid 12 gives 12.
                        if (dataBean.getType() < 1) {
                            assetsEventBus.setCatalogId(-1);
                        } else {
                            assetsEventBus.setCatalogId(dataBean.getPid());
                        }
                        assetsEventBus.setType(dataBean.getType());
                        assetsEventBus.setAssetType(dataBean.getType());
                        assetsEventBus.setUnit("");
                        assetsEventBus.setSystemId(dataBean.getSystemId());
                        EventBus.getDefault().post(assetsEventBus);
                        mActivity.finish();
                    }
                });
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Load-more is disabled, so the listener below only fires if it is turned on elsewhere.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the counter, clears the visible list and searches again with the
                // current key.
                page = 1;
                assetsList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // onFail reverses this increment if the request fails.
                page++;
                initData();
            }
        });
    }

    /**
     * Sends the stored key, pageIndex, page size 20, systemId and companyId; the reply arrives
     * through showData or onFail with a tag.
     */
    protected void initData() {
        presenter.searchComponent(mActivity, key, pageIndex, pageSize, systemId, companyId);
    }

    @Override
    protected int getLayoutResId() {
        // Sets the base-class flag isPrepared whenever the layout id is requested.
        isPrepared = true;
        return R.layout.fragment_asset_device;
    }

    @Override
    protected AssetSearchPresenter CreatePresenter() {
        return new AssetSearchPresenter();
    }


    @Override
    public void showData(Object object, String tag) {
        // Indicators stop for every tag, before the tag is checked.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("searchComponent", tag)) {
            BaseEntity<SearchCatalogBean> baseEntity = (BaseEntity<SearchCatalogBean>) object;
            SearchCatalogBean data = baseEntity.getData();
            // Each non-null result replaces the whole list instead of appending; a null result
            // keeps the current rows.
            if (data != null) {
                assetsList.clear();
                adapter.notifyDataSetChanged();
                assetsList.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
            // Visibility of list versus empty view is decided only while page is 1.
            if (page == 1) {
                if (assetsList.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onFail(Object o, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // On a first-page failure the remaining rows or the empty view are shown; otherwise page
        // drops back, e.g. 2 to 1, so a retry requests the same page.
        if (page == 1) {
            if (assetsList.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            page--;
        }
    }

    /**
     * Sticky delivery hands over the latest query as soon as the fragment registers, possibly
     * before init; a key equal to the stored one, including two nulls, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(AssetSearchQueryEventBus assetSearchQueryEventBus) {
        if (!TextUtils.equals(assetSearchQueryEventBus.getKey(), key)) {
            pageIndex = 1;
            assetsList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            key = assetSearchQueryEventBus.getKey();
            // Before init only the key is saved; init's initData then searches with it.
            if (presenter != null) {
                initData();
            }
        }
    }
}

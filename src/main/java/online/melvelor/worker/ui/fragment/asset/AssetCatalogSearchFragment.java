/*
 * Searches the asset catalog by keyword and lets the user pick one entry, which is then broadcast
 * to other screens. Search keys arrive as sticky AssetSearchQueryEventBus events; getMessage
 * resets the list, stores the key and asks the presenter for results through initData. The
 * presenter answers through showData (tag "searchCatalog") or onFail, which both stop the
 * pull-to-refresh indicators and switch between the list and the empty view. Tapping a row opens a
 * confirm dialog; on yes it posts AssetCloseEventBus, then an AssetsEventBus describing the chosen
 * item, and finishes the host activity.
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
 * 功能：资产模块(搜索资产目录页面)
 */

@BindEventBus
public class AssetCatalogSearchFragment extends BaseMvpFragment<AssetSearchPresenter, AssetSearchContract.IAssetSearchView> implements AssetSearchContract.IAssetSearchView {

    private AssetSearchPresenter presenter;
    /**
     * Created in initChildView around assetsList itself, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private AssetsSearchListAdapter adapter;

    @BindView(R.id.rv_asset_device)
    public RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    /**
     * Counter moved by refresh and load-more; onFail steps it back after a failed load-more, and
     * showData and onFail use it to decide whether to toggle the empty view.
     */
    private int page = 1;
    ArrayList<SearchCatalogBean.DataBean> assetsList = new ArrayList<>();
    private int pid = 1;
    /**
     * Starts empty, so a query event whose key equals the empty string triggers no new search.
     */
    private String key = "";
    /**
     * Page number actually sent to the presenter; getMessage resets it to 1 on each new key.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String systemId;
    private int companyId;

    protected void initChildView() {
        // Without arguments systemId stays null and companyId stays 0, and both are still sent
        // with each search.
        if (getArguments() != null) {
            systemId = getArguments().getString("systemId");
            companyId = getArguments().getInt("companyId");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AssetsSearchListAdapter(mActivity, assetsList);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Order matters: presenter must be set before initData dereferences it, and initChildView must
     * create the adapter before initListener attaches the click handler. The first search uses
     * whatever key is stored when init runs.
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
                final MessageDialog dialog = new MessageDialog(mActivity, "是否选择该品名");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // The close event goes out before the selection event, and the activity
                        // finishes last.
                        EventBus.getDefault().post(new AssetCloseEventBus());//关闭前面的所有页面
                        AssetsEventBus assetsEventBus = new AssetsEventBus();
                        assetsEventBus.setId(dataBean.getId());
                        assetsEventBus.setCatalogName(dataBean.getHierarchyName());
                        // A type below 1 sends catalog id -1; otherwise the item's own id is used,
                        // e.g. type 2 with id 57 gives catalog id 57.
                        if (dataBean.getType() < 1) {
                            assetsEventBus.setCatalogId(-1);
                        } else {
                            assetsEventBus.setCatalogId(dataBean.getId());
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
        // Load-more is switched off here, so the load-more listener below runs only if it is
        // enabled elsewhere.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh resets the page counter, empties the list on screen and
                // requests again with the current key.
                page = 1;
                assetsList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment is undone in onFail when the request fails.
                page++;
                initData();
            }
        });
    }

    /**
     * Passes the stored key, pageIndex, a page size of 20 and the ids read from the arguments; the
     * outcome comes back through showData or onFail with a tag.
     */
    protected void initData() {
        presenter.searchCatalog(mActivity, key, pageIndex, pageSize, systemId, companyId);
    }

    @Override
    protected int getLayoutResId() {
        // Marks the base-class flag isPrepared as a side effect of the layout being requested.
        isPrepared = true;
        return R.layout.fragment_asset_device;
    }

    @Override
    protected AssetSearchPresenter CreatePresenter() {
        return new AssetSearchPresenter();
    }


    @Override
    public void showData(Object object, String tag) {
        // Indicators are stopped before the tag check, so any tag ends refresh or loading.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("searchCatalog", tag)) {
            BaseEntity<SearchCatalogBean> baseEntity = (BaseEntity<SearchCatalogBean>) object;
            SearchCatalogBean data = baseEntity.getData();
            if (data != null) {
                // On the first page the list is replaced rather than appended to; when data is
                // null the list is left unchanged.
                if (pageIndex == 1) {
                    assetsList.clear();
                    adapter.notifyDataSetChanged();
                }
                assetsList.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
            // Only a first-page result decides between the list and the empty view; later pages
            // leave visibility as it is.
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
        // A first-page failure shows whatever the list still holds, or the empty view; a
        // later-page failure rolls page back, e.g. from 3 to 2, so the next load-more asks for the
        // same page.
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
     * Being sticky, the latest query is delivered as soon as this fragment registers, possibly
     * before init. An unchanged key is ignored; TextUtils.equals also treats two null keys as
     * equal.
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
            // Before init the key is only stored, and init's own initData call then searches with
            // it.
            if (presenter != null) {
                initData();
            }
        }
    }
}

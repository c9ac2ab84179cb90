/*
 * Lists systems matching a search key for the system and company given in the arguments, using the
 * same refresh, paging and empty-view handling as the device list. Results come through showData,
 * which only acts on the "searchSystem" tag. A sticky AssetSearchQueryEventBus with a new key
 * clears the list and searches again. Tapping a system selects it at once: a close event and an
 * AssetsEventBus are posted, then the hosting activity finishes.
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
import online.melvelor.worker.bean.SearchSystemBean;
import online.melvelor.worker.eventbus.AssetCloseEventBus;
import online.melvelor.worker.eventbus.AssetSearchQueryEventBus;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AssetSearchPresenter;
import online.melvelor.worker.ui.adapter.AssetsSystemListAdapter;
import online.melvelor.worker.ui.contract.AssetSearchContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统
 */
@BindEventBus
public class AssetSystemSearchFragment extends BaseMvpFragment<AssetSearchPresenter ,AssetSearchContract.IAssetSearchView> implements  AssetSearchContract.IAssetSearchView{
    @BindView(R.id.rv_asset_device)
    public RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;

    @BindView(R.id.empty)
    public RelativeLayout empty;

    private String systemId;

    private int companyId;

    private int page =1;
    private AssetsSystemListAdapter adapter;
    private AssetSearchPresenter presenter;
    /**
     * This list is shared with the adapter and is only changed in place before
     * notifyDataSetChanged.
     */
    ArrayList<SearchSystemBean.DataBean> assetsList = new ArrayList<>();
    private int pid =1;
    private String key = "";
    /**
     * When pageIndex is 1, showData replaces the list instead of appending to it.
     */
    private int pageIndex =1;
    private int pageSize =20;

    protected void initChildView() {
        if (getArguments() != null){
            systemId = getArguments().getString("systemId");
            companyId = getArguments().getInt("companyId");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AssetsSystemListAdapter(mActivity,assetsList);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();

    }

    private void initListener() {
        // There is no confirmation and no second request here, because the tapped row already
        // carries what the event needs.
        adapter.setOnClickListener(new AssetsSystemListAdapter.OnClickListener() {

            @Override
            public void onItemClick(SearchSystemBean.DataBean dataBean) {

                EventBus.getDefault().post(new AssetCloseEventBus());
                AssetsEventBus eventBus = new AssetsEventBus();
                eventBus.setId(dataBean.getId());
                eventBus.setCatalogName(dataBean.getHierarchyName());
                // A catalogId of -1, type and assetType of 0 and an empty unit are posted here,
                // where a device pick posts 1 for type and assetType.
                eventBus.setCatalogId(-1);
                eventBus.setType(0);
                eventBus.setAssetType(0);
                eventBus.setUnit("");
                // A systemId of -1 makes the item's own id the system id. For example, an item
                // with id 12 and systemId -1 posts 12, and one with systemId 5 posts 5.
                if (dataBean.getSystemId() == -1){
                    eventBus.setSystemId(dataBean.getId());
                }else {
                    eventBus.setSystemId(dataBean.getSystemId());
                }
                EventBus.getDefault().post(eventBus);
                mActivity.finish();
            }
        });
        // Load-more is off, so only pull-to-refresh sends new queries from the list.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                assetsList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });

    }

    protected void initData() {
        presenter.searchSystem(mActivity,key,pageIndex,pageSize,systemId,companyId);

    }
    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.fragment_asset_device;
    }

    @Override
    protected AssetSearchPresenter CreatePresenter() {
        return new AssetSearchPresenter();
    }

    @Override
    public void showData(Object t, String msg) {
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("searchSystem",msg)){
            BaseEntity<SearchSystemBean> baseEntity = (BaseEntity<SearchSystemBean>) t;
            SearchSystemBean searchSystemBean = baseEntity.getData();
            if (searchSystemBean != null ){
                // On the first page the rows are replaced, otherwise they are appended. Null data
                // leaves the list unchanged.
                if (pageIndex == 1){
                    assetsList.clear();
                    adapter.notifyDataSetChanged();
                }
                assetsList.addAll(searchSystemBean.getData());
                adapter.notifyDataSetChanged();
            }
            // The empty view is only updated on the first page.
            if (page == 1){
                if (assetsList.size() > 0){
                    recyclerview.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                }else {
                    recyclerview.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onFail(Object m, String msg) {
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        // On a later page page is decremented, so the failed page is asked for again on the next
        // load-more.
        if (page == 1){
            if (assetsList.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }else {
            page = page -1;
        }
    }

    /**
     * 获取title查询码处理逻辑
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(AssetSearchQueryEventBus eventBus){
        // Unlike the device list, the key is stored and the list cleared even before the presenter
        // exists. Only the query is skipped then, and the later initData in init uses the stored
        // key.
        if (!TextUtils.equals(eventBus.getKey(),key)){
            pageIndex =1;
            assetsList.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            key = eventBus.getKey();
            if (presenter != null){
                initData();
            }
        }
    }
}

/*
 * Shows a pull-to-refresh list of devices for the system and company passed in the fragment
 * arguments, and lets the user pick one of them. init gets the presenter, binds deviceList to the
 * adapter, runs the first search and then wires the listeners. The presenter answers through
 * showData or onFail, and the msg tag tells the two request kinds apart. A sticky
 * AssetSearchQueryEventBus carrying a new key resets the list and searches again. Confirming an
 * item fetches that device's details, which are repacked into an AssetsEventBus and posted before
 * the hosting activity finishes.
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
import online.melvelor.worker.bean.DemandDeviceSearchBean;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.DeviceGetByIdBean;
import online.melvelor.worker.eventbus.AssetCloseEventBus;
import online.melvelor.worker.eventbus.AssetSearchQueryEventBus;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AssetDevicePresenter;
import online.melvelor.worker.ui.adapter.AssetsDeviceSearchListAdapter;
import online.melvelor.worker.ui.contract.AssetDeviceContract;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表
 */
@BindEventBus
public class AssetDeviceFragment extends BaseMvpFragment<AssetDevicePresenter ,AssetDeviceContract.IAssetDeviceView> implements AssetDeviceContract.IAssetDeviceView{

    /**
     * The three view fields are public because AssetDeviceFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.rv_asset_device)
    public RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;

    @BindView(R.id.empty)
    public RelativeLayout empty;

    /**
     * systemId and companyId are read once from the arguments in initChildView and are passed
     * unchanged to every search.
     */
    private String systemId;

    private int companyId;

    /**
     * page is changed by the refresh and load-more listeners and by onFail, and it decides whether
     * showData and onFail update the empty view.
     */
    private int page =1;
    private AssetsDeviceSearchListAdapter adapter;
    private AssetDevicePresenter presenter;
    /**
     * This list is shared with the adapter and is changed in place before each
     * notifyDataSetChanged, so assigning a new list here would detach it from the adapter.
     */
    ArrayList<DemandDeviceSearchBean.DataBean> deviceList = new ArrayList<>();
    /**
     * pageIndex and pageSize are sent with each search. When pageIndex is 1, showData replaces the
     * list instead of appending to it.
     */
    private int pageIndex =1;
    private int pageSize =20;
    /**
     * key starts empty, so the first search runs with an empty key until a sticky query event
     * supplies a different one.
     */
    private String key = "";

    /**
     * This must run before initListener, because the adapter is created here and initListener
     * calls adapter.setOnClickListener.
     */
    protected void initChildView() {
        if (getArguments() != null){
            systemId = getArguments().getString("systemId");
            companyId = getArguments().getInt("companyId");
        }
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AssetsDeviceSearchListAdapter(mActivity,deviceList);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // The presenter has to be fetched and initialised before initData, which calls it straight
        // away.
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();
    }

    private void initListener() {
        // A tap only opens a confirmation dialog. Only Yes requests the device by id, and that
        // answer comes back to showData with the tag "deviceGetById".
        adapter.setOnClickListener(new AssetsDeviceSearchListAdapter.OnClickListener() {
            @Override
            public void onItemClick(DemandDeviceSearchBean.DataBean dataBean) {
                MessageDialog dialog = new MessageDialog(mActivity,"是否选择该设备");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                       presenter.deviceGetById(mActivity,dataBean.getId());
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
        // Load-more is switched off, so the load-more listener below does not fire while this
        // setting holds.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and redrawn before the new query, so stale rows are not
                // shown while the request is running.
                page = 1;
                deviceList.clear();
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

    /**
     * The request is asynchronous, and its result arrives later in showData or onFail.
     */
    protected void initData() {
        presenter.demandDeviceSearch(mActivity,key,pageIndex,pageSize,systemId,companyId);

    }

    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.fragment_asset_device;
    }

    @Override
    protected AssetDevicePresenter CreatePresenter() {
        return new AssetDevicePresenter();
    }

    @Override
    public void showData(Object t, String msg) {
        // Any running refresh or load-more animation is stopped first, whatever the response tag
        // is.
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("demandDeviceSearch",msg)){
            BaseEntity<DemandDeviceSearchBean> baseEntity = (BaseEntity<DemandDeviceSearchBean>) t;
            DemandDeviceSearchBean demandDeviceSearchBean = baseEntity.getData();
            // When the data is null the list is left as it is, but the empty-view check below
            // still runs.
            if (demandDeviceSearchBean != null ){
                // On the first page the rows are replaced, otherwise they are appended. For
                // example, pageIndex 1 with 20 returned items leaves exactly those 20 in the list.
                if (pageIndex == 1){
                    deviceList.clear();
                    adapter.notifyDataSetChanged();
                }
                deviceList.addAll(demandDeviceSearchBean.getData());
                adapter.notifyDataSetChanged();
            }

            // Visibility is only switched on the first page, so a later page that adds nothing
            // keeps the list visible.
            if (page == 1){
                if (deviceList.size() > 0){
                    recyclerview.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                }else {
                    recyclerview.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        }else if (TextUtils.equals("deviceGetById",msg)){
            BaseEntity<DeviceGetByIdBean> baseEntity = (BaseEntity<DeviceGetByIdBean>) t;
            DeviceGetByIdBean deviceGetByIdBean = baseEntity.getData();
            // If no details come back, nothing is posted and the activity stays open.
            if (deviceGetByIdBean != null){
                // The close event is posted before the selection event.
                EventBus.getDefault().post(new AssetCloseEventBus());
                AssetsEventBus eventBus = new AssetsEventBus();
                // The id and the catalog id both take the parent catalog id. type and assetType
                // are 1 here, while AssetSystemSearchFragment posts 0 for both.
                eventBus.setId(deviceGetByIdBean.getParentCatalogId());
                // For example, a searchName of "Pump room" and a name of "Pump 2" give "Pump
                // room[Pump 2]".
                eventBus.setCatalogName(deviceGetByIdBean.getSearchName()+"["+deviceGetByIdBean.getName()+"]");
                eventBus.setCatalogId(deviceGetByIdBean.getParentCatalogId());
                eventBus.setType(1);
                eventBus.setAssetType(1);
                eventBus.setSystemId(deviceGetByIdBean.getSystemId());
                eventBus.setUnit(deviceGetByIdBean.getUnit());
                // The details are copied field by field. The numeric id becomes a string through
                // String.valueOf, and hierarchicName goes into hideName.
                Device.DataBean bean = new Device.DataBean();
                bean.setName(deviceGetByIdBean.getName());
                bean.setAddress(deviceGetByIdBean.getAddress());
                bean.setAreaId(deviceGetByIdBean.getAreaId());
                bean.setAreaName(deviceGetByIdBean.getAreaName());
                bean.setBackupsAcount(deviceGetByIdBean.getBackupsAcount());
                bean.setCompanyId(deviceGetByIdBean.getCompanyId());
                bean.setCreateBy(deviceGetByIdBean.getCreateBy());
                bean.setDeptId(deviceGetByIdBean.getDeptId());
                bean.setHasChild(deviceGetByIdBean.getHasChild());
                bean.setHid(deviceGetByIdBean.getHid());
                bean.setHideName(deviceGetByIdBean.getHierarchicName());
                bean.setId(String.valueOf(deviceGetByIdBean.getId()));
                bean.setIconUrl(deviceGetByIdBean.getIconUrl());
                bean.setLat(deviceGetByIdBean.getLat());
                bean.setLng(deviceGetByIdBean.getLng());
                bean.setMediaUrl(deviceGetByIdBean.getMediaUrl());
                bean.setWorkingStatus(deviceGetByIdBean.getWorkingStatus());
                bean.setUnit(deviceGetByIdBean.getUnit());
                bean.setSystemId(deviceGetByIdBean.getSystemId());
                bean.setSequenceNum(deviceGetByIdBean.getSequenceNum());
                bean.setSearchName(deviceGetByIdBean.getSearchName());
                bean.setQrcodeId(deviceGetByIdBean.getQrcodeId());
                bean.setParentCatalogId(deviceGetByIdBean.getParentCatalogId());
                eventBus.setDataBean(bean);
                EventBus.getDefault().post(eventBus);
                mActivity.finish();
            }
        }

    }

    /**
     * On the first page the empty view matches whatever the list holds. On a later page page is
     * stepped back, so page 3 failing returns it to 2 and the next load-more asks for 3 again.
     */
    @Override
    public void onFail(Object m, String msg) {
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if (page == 1){
            if (deviceList.size() > 0){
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
        // While presenter is still null the event is ignored entirely, and key is not stored
        // either.
        if (presenter != null){
            // An unchanged key does nothing, so a redelivered sticky event does not query again.
            // TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(eventBus.getKey(),key)){
                pageIndex =1;
                deviceList.clear();
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
                key = eventBus.getKey();
                initData();
            }
        }

    }
}

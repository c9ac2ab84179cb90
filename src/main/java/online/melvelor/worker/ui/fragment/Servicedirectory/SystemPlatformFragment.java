/*
 * Lists system platform catalog entries (AptitudesBean) fetched through SystemPlatformPresenter,
 * lets the user tick entries, and keeps the ticked ones in systemSeletData. The whole set is
 * posted on EventBus as a SystemPlatformEventBus after every tick change. init builds the adapter
 * over aptitudesBeans, requests the catalog and installs listeners; replies arrive in showData or
 * onFail keyed by tag. Entries already picked are marked selected again whenever a catalog reply
 * arrives, so ticks survive a refresh. Keyword search filters the loaded entries locally through
 * adapter.setSearchList and sends no request.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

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
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.eventbus.SystemPlatformEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.SystemPlatformPresenter;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesListActivity;
import online.melvelor.worker.ui.adapter.AptitudesListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.SystemPlatformContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class SystemPlatformFragment extends BaseMvpFragment<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView{

    private AptitudesListRecyclerViewAdapter adapter;
    private SystemPlatformPresenter presenter;
    @BindView(R.id.rv_system_engineer)
    public RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    /**
     * Load-more is switched off in initListener, so in practice only a refresh changes this,
     * resetting it to 1.
     */
    private int page = 1;


    /**
     * Row index the "abilityDel" branch of showData removes from aptitudesBeans; it starts at -1.
     */
    private int delPosition = -1;
    /**
     * Full loaded catalog and the adapter's backing list. search filters from this list, and
     * refresh clears it.
     */
    ArrayList<AptitudesBean> aptitudesBeans = new ArrayList<>();
    /**
     * Parent id sent as a string to platformCatalog. Nothing in this class changes it, so every
     * request asks for "1".
     */
    private int pid = 1;
    /**
     * The user's picks as id/title pairs. A refresh clears only aptitudesBeans, so the picks carry
     * over and are marked again on the next reply.
     */
    ArrayList<AptitudesListBean> systemSeletData = new ArrayList<>();
    String keyword = "";

    /**
     * 初始化子view
     */
    protected void initChildView() {
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AptitudesListRecyclerViewAdapter(mActivity, aptitudesBeans);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 初始化presenter、子view、数据和监听
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();
    }

    /**
     * 初始化监听事件的方法
     */
    private void initListener() {
        adapter.setOnItemListener(new AptitudesListRecyclerViewAdapter.OnItemListener() {
            @Override
            public void OnItemListener(AptitudesBean aptitudesBean, String s) {
                if(aptitudesBean==null){
                    return;
                }
                // The bean's current isSelected value decides whether selectCurrent adds the entry
                // to the picks or removes it.
                selectCurrent(aptitudesBean.getId(),aptitudesBean.getName(),aptitudesBean.isSelected());
            }
        });
        // Only pull-to-refresh stays active, so the load-more listener below does not fire while
        // this setting holds.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is cleared here because showData always appends, whatever the page.
                aptitudesBeans.clear();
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
     * 请求网络
     */
    protected void initData() {
        presenter.platformCatalog(mActivity,""+pid,1);
    }


    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.fragment_system_plat;
    }

    @Override
    protected SystemPlatformPresenter CreatePresenter() {
        return new SystemPlatformPresenter();
    }

    @Override
    public void showData(Object data, String tag) {
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if(TextUtils.equals("platformCatalog",tag)){
            // The payload is cast straight to an ArrayList of AptitudesBean with no null check.
            ArrayList<AptitudesBean>  aptitudesBeans1 = (ArrayList<AptitudesBean> ) ((BaseEntity)data).getData();
            //判断之前是否有已经选择的，如果有显示已经选择的
            if(systemSeletData.size() > 0){
                for(int i= 0; i < systemSeletData.size(); i++){
                    int id = systemSeletData.get(i).getId();
                    for(int j= 0 ; j < aptitudesBeans1.size(); j++){
                        if(id == aptitudesBeans1.get(j).getId()){
                            aptitudesBeans1.get(j).setSelected(true);
                        }
                    }
                }
            }
            aptitudesBeans.addAll(aptitudesBeans1);
            adapter.notifyDataSetChanged();
            if(aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
            else{
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            // The count here is the number of loaded entries, not a server total.
            setTitleSize(aptitudesBeans.size());
        }else  if(TextUtils.equals("abilityDel",tag)){
            aptitudesBeans.remove(delPosition);
            adapter.notifyDataSetChanged();
            setTitleSize(aptitudesBeans.size());
            if(aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);

            }
            else{
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only acts when the host is an AptitudesListActivity. It rewrites entry 0 of that activity's
     * titleList with the count and refreshes that activity's adapter.
     */
    private void setTitleSize(int totalRecords) {
        if(mActivity instanceof  AptitudesListActivity){
            ((AptitudesListActivity)mActivity).titleList.set(0,"     系统维保("+totalRecords+")");
            ((AptitudesListActivity)mActivity).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(Object data, String tag) {
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        // Unlike showData, failures are handled the same way for every tag.
        if(page == 1) {
            if (aptitudesBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);

            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
        else{
            page--;
        }
    }

    /**
     * Updates the picks for one entry, then posts the whole systemSeletData list together with the
     * entry's name and a null second argument.
     */
    public void selectCurrent(int id,String name,boolean isSelect){
        if(isSelect) {
            AptitudesListBean aptitudesListBean = new AptitudesListBean();
            aptitudesListBean.setTitle(name);
            aptitudesListBean.setId(id);
            systemSeletData.add(aptitudesListBean);
        }
        else{
            // Deselecting removes each entry whose id matches the given id.
            for(int j = 0; j < systemSeletData.size(); j++){
                if(id == systemSeletData.get(j).getId()){
                    systemSeletData.remove(j);
                }
            }
        }
        EventBus.getDefault().post(new SystemPlatformEventBus(name,null,systemSeletData,1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page becomes visible, no keyword is set and the adapter shows fewer
        // rows than are loaded, meaning a filter is still applied. For example, 12 loaded and 3
        // shown leads to search(""), which restores all 12.
        if(aptitudesBeans!=null && aptitudesBeans.size() != 0){
            if(isVisibleToUser && aptitudesBeans.size()> adapter.getItemCount() && TextUtils.isEmpty(keyword)){
                //触发更新
                search(keyword);
            }
        }
    }

    /**
     * An empty keyword hands over the full list itself. Otherwise entries whose name contains the
     * keyword are collected; String.contains is case-sensitive, so "Ab" does not match "ab".
     */
    public void search(String keyword){
        List<AptitudesBean> list  = new ArrayList<>();
        if(TextUtils.isEmpty(keyword)){
            list = aptitudesBeans;
        }else{
            for(int i =0; i < aptitudesBeans.size(); i++){
                if(aptitudesBeans.get(i).getName().contains(keyword)){
                    list.add(aptitudesBeans.get(i));
                }
            }
        }
        adapter.setSearchList(list);
    }

    /**
     * Stores the keyword only. search takes its own argument and does not read this field.
     */
    public void setKeyWork(String keyWork) {
        keyword=keyWork;
    }
}

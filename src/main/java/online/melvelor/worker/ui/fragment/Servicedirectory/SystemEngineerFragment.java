/*
 * Shows a paged, pull-to-refresh list of AbilityListBean rows fetched through AptitudesPresenter,
 * lets the user delete rows and search by keyword, and copies the record count into the first tab
 * title of a hosting AptitudesActivity. init creates the presenter, adapter and listeners, then
 * sends the first request. Refresh resets page to 1 and load-more increments it. Replies come back
 * through showData or onFail and are told apart by a tag string. An AbilityAddEventBus post, or
 * the page becoming visible with no keyword set, triggers a full auto-refresh.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AbilityListBean;
import online.melvelor.worker.eventbus.AbilityAddEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AptitudesPresenter;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesActivity;
import online.melvelor.worker.ui.activity.servicedirectory.SystemPlatformActivity;
import online.melvelor.worker.ui.adapter.SystemEngineerAdapter;
import online.melvelor.worker.ui.contract.AptitudesContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SystemEngineerFragment extends BaseMvpFragment<AptitudesPresenter, AptitudesContract.IAptitudesView> implements AptitudesContract.IAptitudesView{
    private SystemEngineerAdapter adapter;
    private AptitudesPresenter presenter;
    @BindView(R.id.rv_system_engineer)
    public RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    @BindView(R.id.tv_system_add)
    public TextView tv_system_add;
    /**
     * 1-based page sent with each abilityList request. onFail moves it back after a failed
     * load-more, so the next load-more asks for the same page again: for example, page 3 fails,
     * page returns to 2, and the next swipe requests 3 again.
     */
    private int page = 1;

    private String pageSize = ContactApi.PAGESIZE;
    /**
     * Row whose delete request is in flight; showData removes this row, if it is still listed, when
     * the "abilityDel" reply arrives.
     */
    private AbilityListBean.DataBean delBean;
    /**
     * Backing list handed to the adapter in initChildView. It is changed in place with clear,
     * addAll and remove, each time followed by notifyDataSetChanged.
     */
    List<AbilityListBean.DataBean> list = new ArrayList<>();
    /**
     * Server-reported total from the latest abilityList reply, lowered by one for each delete
     * reply so the title count follows deletions without a new fetch.
     */
    private int totalRecords;
    /**
     * Search text sent with every abilityList request. While it is non-empty, setUserVisibleHint
     * does not auto-refresh.
     */
    String keyword = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the views are bound, so the null check on
        // swipe_refresh_layout guards that case.
        if(isVisibleToUser &&swipe_refresh_layout!=null && TextUtils.isEmpty(keyword)){
            swipe_refresh_layout.autoRefresh();
        }
    }

    /**
     * Only stores the keyword and sends no request; search both stores it and reloads.
     */
    public void setKeyWork(String keyWork) {
        keyword = keyWork;
    }

    /**
     * 初始化子view
     */
    protected void initChildView() {
        tv_system_add.setText("添加系统维保");
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new SystemEngineerAdapter(mActivity, list);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 初始化presenter、子view、数据和监听
     */
    @Override
    protected void init() {
        // The order matters: the presenter must exist before initData sends a request, and the
        // adapter must exist before initListener attaches the delete callback to it.
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData(mActivity);
        initListener();
    }

    /**
     * 初始化监听事件的方法
     */
    private void initListener() {
        adapter.setDelOnItemClick(new SystemEngineerAdapter.OnDelItemClick() {
            @Override
            public void setOnItemClick(int position,AbilityListBean.DataBean bean) {
                // Only one pending row is kept, so a second delete tapped before the first reply
                // would overwrite it.
                delBean = bean;
                presenter.abilityDel(mActivity,bean.getId());
            }
        });
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so showData clears the old rows before adding the
                // reply.
                page = 1;
                initData(mActivity);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                initData(mActivity);
            }
        });
    }

    /**
     * 请求网络
     */
    protected void initData(Context context) {
        // Sends the current page and keyword. The result arrives later in showData or onFail under
        // the "abilityList" tag.
        presenter.abilityList(context,page,1,keyword);
    }


    @Override
    protected int getLayoutResId() {
        // Besides returning the layout, sets the inherited isPrepared flag as a side effect.
        isPrepared = true;
        return R.layout.fragment_system_engineer;
    }

    @Override
    protected AptitudesPresenter CreatePresenter() {
        return new AptitudesPresenter();
    }

    @Override
    public void showData(Object data, String tag) {
        // Both indicators are stopped before the tag is checked, so any reply ends the spinner,
        // including a reply with no data.
        if(swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if(TextUtils.equals("abilityList",tag)){
            BaseEntity homePopularDeviceListBaseEntity = (BaseEntity) data;
            // A null entity or null payload returns here and leaves the list and views as they
            // were.
            if(homePopularDeviceListBaseEntity==null ||((BaseEntity) data).getData()==null) {
                return;
            }
            // Page 1 replaces the rows; later pages append. For example, 20 rows shown plus a
            // page-2 reply of 10 gives 30.
            if(page==1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            List<AbilityListBean.DataBean> list1 = ((AbilityListBean)homePopularDeviceListBaseEntity.getData()).getData();
            this.list.addAll(list1);
            adapter.notifyDataSetChanged();
            if(list.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
            else{
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            // The title uses the server total, not list.size(), so with 45 records and 20 loaded
            // the label reads 系统维保(45).
            totalRecords = ((AbilityListBean)homePopularDeviceListBaseEntity.getData()).getTotalRecords();
            setTitleSize(((AbilityListBean)homePopularDeviceListBaseEntity.getData()).getTotalRecords());
        }else  if(TextUtils.equals("abilityDel",tag)){
            // Removes delBean by equals(). The title then shows totalRecords-1 before the field is
            // lowered, so 45 becomes a title of 44 and a stored total of 44.
            list.remove(delBean);
            adapter.notifyDataSetChanged();
            setTitleSize(totalRecords-1);
            totalRecords -=1;
            if(list.size() > 0){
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
     * Only acts when the host is an AptitudesActivity. It replaces entry 0 of that activity's
     * titleList with a label carrying the count, then refreshes that activity's adapter. With any
     * other host the title is left unchanged.
     */
    private void setTitleSize(int totalRecords) {
        if(mActivity instanceof  AptitudesActivity){
            ((AptitudesActivity)mActivity).titleList.set(0,"     系统维保("+totalRecords+")");
            ((AptitudesActivity)mActivity).adapter.notifyDataSetChanged();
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
        // Only list failures are handled. On page 1 the views are toggled by whether rows remain;
        // on a later page, page is moved back so the failed page is retried.
        if(TextUtils.equals("abilityList",tag)){
            if(page == 1) {
                if (list.size() > 0) {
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
    }

    /**
     * Any AbilityAddEventBus post reloads the list from page 1 through the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void getMessage(AbilityAddEventBus testEventBus) {
        swipe_refresh_layout.autoRefresh();
    }


    /**
     * Tapping the add row opens SystemPlatformActivity.
     */
    @OnClick({R.id.rl_system_add, })
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_system_add:
                startActivity(new Intent(mActivity, SystemPlatformActivity.class));
                break;
        }
    }
    /**
     * Clears the rows at once so old results disappear before the reply arrives. It then stores
     * the keyword and requests page 1.
     */
    public void search(String keyword) {
        page=1;
        list.clear();
        adapter.notifyDataSetChanged();
        this.keyword=keyword;
        initData(null);
    }
}

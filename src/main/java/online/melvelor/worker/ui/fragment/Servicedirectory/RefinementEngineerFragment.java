/*
 * Shows a paged, searchable list of specialised service qualifications, lets the user delete
 * entries, and opens the screen that adds one. Loading goes through the presenter's abilityList
 * with the current page and keyword. Both the list reply and the delete reply come back into
 * showData, told apart by the method name, and failures reach onFail the same way. The refresh,
 * load-more, search and delete paths share the page counter, keyword, backing list and record
 * total, so page must be set before initData is called. After each change the count is pushed into
 * the host's tab title when the host is an AptitudesActivity.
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
import online.melvelor.worker.ui.activity.servicedirectory.RefiementPlatformActivity;
import online.melvelor.worker.ui.adapter.AptitudesItemRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.AptitudesContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class RefinementEngineerFragment extends BaseMvpFragment<AptitudesPresenter, AptitudesContract.IAptitudesView> implements  AptitudesContract.IAptitudesView {
    @BindView(R.id.rv_system_engineer)                  //列表
    public RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)                //刷新加载工具
    public SmartRefreshLayout swipe_refresh_layout;

    @BindView(R.id.empty)                               //资质为空的加载
    public RelativeLayout empty;

    @BindView(R.id.tv_system_add)                       //添加专项服务的提示
    public TextView tv_system_add;


    /**
     * Starts at 1. Refresh and search reset it to 1, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private int page = 1;                               //加载页数
    private String pageSize = ContactApi.PAGESIZE;      //加载数目

    private AptitudesItemRecyclerViewAdapter adapter;   //资质列表适配器
    private AptitudesPresenter presenter;               //资质的Presenter
    private AbilityListBean.DataBean delBean;           //需要被删除的数据
    /**
     * Taken from the server reply on each list load and lowered by one on each delete reply. It is
     * used only for the title count.
     */
    private int totalRecords;                           //资质总数
    /*专项服务的数据*/
    List<AbilityListBean.DataBean> list = new ArrayList<>();
    String keyword = "";                                //搜索关键字
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls made before the views are bound. While the keyword is
        // non-empty, search results are kept instead of being reloaded. autoRefresh runs the
        // refresh listener, which resets page to 1.
        if (isVisibleToUser && swipe_refresh_layout != null && TextUtils.isEmpty(keyword)) {
            swipe_refresh_layout.autoRefresh();
        }
    }
    //设置数据搜索条件
    public void setKeyWork(String keyWork) {
        // Only stores the keyword; the next initData call is what uses it.
        this.keyword = keyWork;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_engineer;
    }

    protected  void initChildView()
    {
        tv_system_add.setText("添加专项服务");
        /*初始化列表和适配器*/
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AptitudesItemRecyclerViewAdapter(mActivity,list);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void init() {
        // presenter must be set before initData, which calls it. initChildView must run before
        // initListener, which attaches to the adapter that initChildView creates.
        presenter =  getPresenter();
        presenter.init();
        initChildView();
        initData(mActivity);
        initListener();
    }

    private void initListener() {
        /*列表删除事件回调*/
        adapter.setDelOnItemClick(new AptitudesItemRecyclerViewAdapter.OnDelItemClick() {
            @Override
            public void setOnItemClick(int position, AbilityListBean.DataBean bean) {
                // Kept until the "abilityDel" reply arrives, because showData removes this row.
                // A second delete before the reply would overwrite it.
                delBean = bean;
                presenter.proficientDel(mActivity,bean.getServiceCatalogId());
            }
        });
        /*设置下拉刷新和上拉加载的回调*/
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(null);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page. showData appends it, and onFail steps page
                // back if the request fails.
                page++;
                initData(null);
            }
        });
    }

    /*获取专项资质数据*/
    protected void initData(Context context) {
        // The first load passes the activity, while refresh, load-more and search pass null.
        presenter.abilityList(context,page,0,keyword);
    }

    @Override
    protected AptitudesPresenter CreatePresenter() {
        return new AptitudesPresenter();
    }

    //获取或删除专项资质数据后回调
    @Override
    public void showData(Object entityBase, String method) {

        // Both indicators are stopped for every reply whatever the method, so a delete reply also
        // ends a pending refresh or load-more.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("abilityList",method)){
            BaseEntity entity = (BaseEntity) entityBase;
            // An empty reply returns early and leaves the list, page and total unchanged.
            if (entity == null || entity.getData() == null) {
                return;
            }
            // Page 1 replaces the list and later pages append to it. For example, with 20 rows
            // shown, a page 2 reply of 10 rows grows the list to 30.
            if (page == 1){
                list.clear();
                adapter.notifyDataSetChanged();
            }
            /*合并列表数据,并显示对应布局*/
            AbilityListBean bean =  (AbilityListBean) entity.getData();
            List<AbilityListBean.DataBean> allList =  bean.getData();
            list.addAll(allList);
            adapter.notifyDataSetChanged();
            if (list.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else{
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            // The total comes from the server, not from list.size(), so the title can show more
            // than the rows loaded so far.
            totalRecords = ((AbilityListBean) entity.getData()).getTotalRecords();
            setTitleSize(totalRecords);
        }else if (TextUtils.equals("abilityDel",method))
        {
            // Removes the row stored when delete was clicked, if it is still in the list. A refresh
            // or search between the click and the reply may have already replaced it.
            int index = list.indexOf(delBean);
            if (index >= 0) {
                list.remove(index);
            }
            adapter.notifyDataSetChanged();
            // The title is given the lowered count before the field itself is lowered. For
            // example, a total of 12 shows 11 and leaves totalRecords at 11.
            setTitleSize(totalRecords-1);
            totalRecords--;
            /*根据列表是否有数据显示对应的界面*/
            if (list.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else{
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }

    }
    //设置专项服务数量显示在你标题上
    private void setTitleSize(int size) {
        // Only an AptitudesActivity host gets the update. Index 1 of its titleList is overwritten
        // with the count, so size 5 gives "     专项服务(5)", and then its adapter is told to redraw.
        if (mActivity instanceof AptitudesActivity) {
            ((AptitudesActivity) mActivity).titleList.set(1,"     专项服务("+size+")");
            ((AptitudesActivity) mActivity).adapter.notifyDataSetChanged();
        }
    }


    //专项信息获取失败回调
    @Override
    public void onFail(Object data, String method) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("abilityList",method)){
            // A failed first page shows the empty view only when no rows are loaded. A failed
            // later page undoes the increment, so the next load-more asks for the same page again.
            if (page == 1){
                if (list.size() > 0){
                    recyclerview.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                }else{
                    recyclerview.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }else{
                page--;
            }
        }
    }
    /*EventBus的事件回调，收到添加专项服务的事件后刷新列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AbilityAddEventBus event) {
        // Runs on the main thread and reloads from page 1 through the refresh listener.
        swipe_refresh_layout.autoRefresh();
    }

    //搜素的关键字变化后回调
    public void search(String search) {
        // The list is cleared at once, so old rows disappear before the reply arrives. A non-empty
        // keyword also stops setUserVisibleHint from auto-refreshing.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        keyword = search;
        initData(null);
    }
    /*点击事件*/
    @OnClick({R.id.rl_system_add})                               //添加专项信息的点击事件
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_system_add:// 添加专项信息
                // The list is not reloaded here; getMessage reloads it when an AbilityAddEventBus
                // event arrives.
                startActivity(new Intent(mActivity,RefiementPlatformActivity.class));
                break;
        }
    }
}

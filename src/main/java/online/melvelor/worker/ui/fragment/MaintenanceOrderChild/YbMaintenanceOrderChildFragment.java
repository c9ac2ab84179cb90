/*
 * Shows a paged list of maintenance orders requested with status argument "1", with
 * pull-to-refresh, load-more and an empty placeholder, and writes the server's total into index 1
 * of the host activity's tab titles. Both gestures go through initData to the presenter's
 * orderList request. Replies come back to showData or onFail under the key "orderList", and
 * showData ignores every other key. A refresh resets page to 1 and clears orderList before asking,
 * while load-more advances page and the reply handlers step it back when the page is empty or
 * fails. The list loads once when the views are set up, and again whenever the page becomes
 * visible or a matching event arrives.
 */
package online.melvelor.worker.ui.fragment.MaintenanceOrderChild;

import android.content.Context;
import android.support.annotation.NonNull;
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
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.MaintenanceOrderDetailEvenbus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.MaintenanceOrderChildFragmentPresenter;
import online.melvelor.worker.ui.activity.maintenance.OrderMaintenanceActvity;
import online.melvelor.worker.ui.adapter.MaintenanceOrderAdapter;
import online.melvelor.worker.ui.contract.MaintenanceOrderChildFragmentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维保订单进行中
 */
@BindEventBus
public class YbMaintenanceOrderChildFragment extends BaseMvpFragment<MaintenanceOrderChildFragmentPresenter, MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView> implements MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView {
    @BindView(R.id.rv_mrecyclerview_order)
    public RecyclerView mrecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    private MaintenanceOrderAdapter adapter;
    private MaintenanceOrderChildFragmentPresenter presenter;
    /**
     * page is 1-based and holds the page last requested. It is raised before a load-more request
     * and lowered again if that page is empty or fails.
     */
    private int page = 1;
    private  int totalRecords;
    private int pageSize = 20;
    /**
     * orderList stays null until initChildView creates it and hands it to the adapter.
     */
    List<OrderMaintenanceListBean.DataBean> orderList=null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads from page 1. The null check covers calls made before the views
        // are bound.
        if (isVisibleToUser) {
            if (swipe_refresh_layout!=null) {
                swipe_refresh_layout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.fragment_maintenance_order_child;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void getMessage(reEvent event) {
          // Only index 2 triggers a refresh here, the same index the other list fragment checks.
          if (event.getIndex() == 2){
              swipe_refresh_layout.autoRefresh();
          }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MaintenanceOrderDetailEvenbus evenbus) {
        swipe_refresh_layout.autoRefresh();

    }

    @Override
    protected void init() {
        // initChildView ends with autoRefresh, which reaches the presenter, so the presenter must
        // be fetched and initialised first.
        presenter = getPresenter();
        presenter.init();
        initChildView();
    }

    @Override
    protected MaintenanceOrderChildFragmentPresenter CreatePresenter() {
        return new MaintenanceOrderChildFragmentPresenter();
    }


    protected void initChildView() {
        orderList=new ArrayList<>();

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing before the request makes the page 1 reply replace the old rows instead
                // of being appended to them.
                page = 1;
                orderList.clear();
                adapter.notifyDataSetChanged();
                initData(null);
            }
        });

        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // For example, page 2 becomes 3 here, and an empty or failed reply returns it to
                // 2, so the next load-more asks for 3 again.
                page++;
                initData(null);
            }
        });

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(myLinearLayoutManager);
        // The adapter receives orderList itself, which showData fills before calling
        // notifyDataSetChanged.
        adapter = new MaintenanceOrderAdapter(getActivity(), orderList, 1);
        mrecyclerview.setAdapter(adapter);
        // The first load runs as soon as the views are set up. setUserVisibleHint triggers later
        // reloads.
        swipe_refresh_layout.autoRefresh();

    }
    /**
     * The context argument goes straight to the presenter, and both callers pass null.
     */
    private void initData(Context context){
          presenter.orderList(context, "1", pageSize, page);
    }
    @Override
    public void showData(Object result, String what) {
        if (TextUtils.equals("orderList", what)) {
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.finishRefresh();
            }
            if (swipe_refresh_layout.isLoading()) {
                swipe_refresh_layout.finishLoadmore();
            }
            BaseEntity<OrderMaintenanceListBean> baseEntity = (BaseEntity<OrderMaintenanceListBean>) result;
            List<OrderMaintenanceListBean.DataBean> list = baseEntity.getData().getData();
            // An empty later page means the end has been passed, so page returns to the last page
            // that had data.
            if (page != 1 && list.size() == 0) {
                page--;
            }
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
            // The title follows the server total, not the number of loaded rows, so it can read 45
            // with 20 rows shown.
            totalRecords = baseEntity.getData().getTotalRecords();
            setTitleSize(totalRecords);
            // The placeholder depends on all loaded rows, so an empty later page leaves the
            // earlier rows visible.
            if (orderList.size()==0){
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }else {
                mrecyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Writes the count into slot 1 of the host activity's tab titles; a size of 0 or less leaves
     * the old title unchanged.
     */
    private  void  setTitleSize(int size){
        if(mActivity instanceof  OrderMaintenanceActvity){
            if (size>0){
                ((OrderMaintenanceActvity)   mActivity).titleList.set(1,"   "+"进行中"+"("+size+")");
                ((OrderMaintenanceActvity) mActivity).adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onFail(Object result, String what) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // A failed first page shows the placeholder. A failed later page undoes the load-more
        // increment.
        if (TextUtils.equals("orderList", what)) {
            if (page == 1) {
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                page--;
            }
            setTitleSize(0);
        }
        // Only a BaseEntity result produces a toast with its message, and other failures show
        // nothing.
        if (result instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) result;
            MyToast.makeTosht(mActivity, baseEntity.getMsg());
        }

    }
}

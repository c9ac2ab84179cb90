/*
 * Shows a paged list of maintenance orders requested with status argument "2", with
 * pull-to-refresh, load-more, an empty placeholder and per-row deletion, and writes the server's
 * total into index 2 of the host activity's tab titles. Every refresh or load-more calls the
 * presenter's orderList request, and the reply returns to showData or onFail under the key
 * "orderList". showData appends the page to orderList, the list given to the adapter, and then
 * notifies the adapter. A refresh resets page to 1 and clears the list before asking. Load-more
 * advances page first, and the reply handlers step it back when nothing arrives. Deleting a row
 * saves its position and calls scheduleDel, and the row is removed only when the "scheduleDel"
 * reply reaches showData.
 */
package online.melvelor.worker.ui.fragment.MaintenanceOrderChild;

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
 * 维保订单已完成
 */
@BindEventBus
public class WcMaintenanceOrderChildFragment extends BaseMvpFragment<MaintenanceOrderChildFragmentPresenter, MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView> implements MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView {
    @BindView(R.id.rv_mrecyclerview_order)
    public RecyclerView mrecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    private MaintenanceOrderAdapter adapter;
    private MaintenanceOrderChildFragmentPresenter presenter;
    /**
     * page is 1-based and holds the page last requested. onLoadmore raises it before the call, and
     * showData or onFail lowers it again when that page is empty or fails.
     */
    private int page = 1;
    /**
     * totalRecords is the server total from the last list reply, lowered by one after each
     * successful delete so the tab count falls without a refetch.
     */
    private int totalRecords;
    private int pageSize = 20;
    /**
     * delPosition is the adapter position of the row whose delete was last requested, and it is
     * read when the "scheduleDel" reply arrives.
     */
    private int delPosition;
    /**
     * orderList stays null until initChildView creates it, so the refresh and reply handlers
     * depend on init having run.
     */
    List<OrderMaintenanceListBean.DataBean> orderList = null;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.fragment_wcmaintenance_order_child;
    }

    @Override
    protected void init() {
        // initChildView may start an auto refresh that uses the presenter, so the presenter is
        // fetched and initialised first. initListener comes after initChildView because it needs
        // the adapter created there.
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initListener();
    }


    protected void initChildView() {
        orderList = new ArrayList<>();

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied and redrawn before the request, so the page 1 reply replaces
                // the old rows instead of being appended to them.
                page = 1;
                orderList.clear();
                adapter.notifyDataSetChanged();
                presenter.orderList(mActivity, "2", pageSize, page);
            }
        });

        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before asking. For example, if page 3 becomes 4 and the
                // reply is empty, showData returns page to 3, so the next load-more asks for 4
                // again.
                page++;
                presenter.orderList(mActivity, "2", pageSize, page);
            }
        });

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(myLinearLayoutManager);
        // The adapter receives orderList itself, which the handlers below change before calling
        // notifyDataSetChanged.
        adapter = new MaintenanceOrderAdapter(getActivity(), orderList, 2);
        mrecyclerview.setAdapter(adapter);
        // Opened straight from its tab title, this page was made visible before its views existed.
        if (getUserVisibleHint()) swipe_refresh_layout.autoRefresh();
    }


    private void initListener() {
        adapter.setOnItemClickListener(new MaintenanceOrderAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position, int id) {
                // The position is kept so that the "scheduleDel" branch of showData knows which
                // row to remove.
                delPosition = position;
                presenter.scheduleDel(getActivity() ,id);
            }
        });
    }

    @Override
    protected MaintenanceOrderChildFragmentPresenter CreatePresenter() {
        return new MaintenanceOrderChildFragmentPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void getMessage(reEvent event) {
        // Only events with index 2 reload this list.
        if (event.getIndex() == 2) {
            swipe_refresh_layout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MaintenanceOrderDetailEvenbus evenbus) {
        // Every detail event reloads this list, whatever the event holds.
        swipe_refresh_layout.autoRefresh();

    }

    @Override
    public void showData(Object result, String what) {
        if (TextUtils.equals("orderList", what)) {
            // Both indicators are stopped before the data is handled, whichever gesture started
            // the request.
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.finishRefresh();
            }
            if (swipe_refresh_layout.isLoading()) {
                swipe_refresh_layout.finishLoadmore();
            }
            // The cast expects the presenter to deliver a BaseEntity wrapping
            // OrderMaintenanceListBean for the "orderList" key.
            BaseEntity<OrderMaintenanceListBean> baseEntity = (BaseEntity<OrderMaintenanceListBean>) result;
            List<OrderMaintenanceListBean.DataBean> list = baseEntity.getData().getData();
            // An empty later page sends page back to the last page that had data. An empty first
            // page keeps page at 1 and leads to the placeholder below.
            if (page != 1 && list.size() == 0) {
                page--;
            }
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
            // The placeholder follows the whole accumulated list, not this page, so an empty page
            // 3 after 40 rows still shows the list.
            if (orderList.size()==0){
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }else {
                mrecyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
            // The title uses the server total, not orderList.size(), so it can read 45 while only
            // 20 rows are loaded.
            totalRecords = baseEntity.getData().getTotalRecords();
            setTitleSize(totalRecords);

        }else  if (TextUtils.equals("scheduleDel", what)) {
            // The saved row is removed locally, and the count drops by one, for example from 45 to
            // 44 in the title.
            orderList.remove(delPosition);
            adapter.notifyDataSetChanged();
            totalRecords--;
            setTitleSize(totalRecords);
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
     * Writes the count into slot 2 of the host activity's tab titles. A size of 0 or less leaves
     * the old title unchanged, so the last positive count stays visible.
     */
    private  void  setTitleSize(int size){
        if(mActivity instanceof  OrderMaintenanceActvity){
            if (size>0){
                ((OrderMaintenanceActvity)   mActivity).titleList.set(2,"   "+"已完成"+"("+size+")");
                ((OrderMaintenanceActvity) mActivity).adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onFail(Object result, String what) {
        // Indicators are stopped for every failure key, including "scheduleDel".
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("orderList", what)) {
            // A failed first page shows the placeholder over the list that onRefresh already
            // cleared. A failed later page undoes the onLoadmore increment, so the same page is
            // requested next time.
            if (page == 1) {
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                page--;
            }
            setTitleSize(0);
        }
        // Only a BaseEntity result produces a toast with its message. Any other failure result
        // shows nothing.
        if (result instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) result;
            MyToast.makeTosht(mActivity, baseEntity.getMsg());
        }
    }




}

/*
 * Shows a paged, pull-to-refresh list of orders waiting to be accepted, and reloads it when an
 * OrderEventBus message of type 1001 arrives. init builds the adapter over boardBeans, requests
 * page 1 through the presenter's endingList, then sets up the refresh and load-more listeners. The
 * presenter answers through showData or onFail; only replies of type "endingList" change the list.
 * page is shared by refresh, load-more, the event handler and onFail, which steps it back after a
 * failed load-more.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderDataBean;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.OrderEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.order.WaitingOrderPresenter;
import online.melvelor.worker.ui.adapter.OrderListAdapter;
import online.melvelor.worker.ui.contract.order.WaitingOrderContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WaitingOrderActivity extends BaseMvpActivity<WaitingOrderPresenter, WaitingOrderContract.IWaitingOrderView> implements WaitingOrderContract.IWaitingOrderView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.rv_mrecyclerview_order)
    RecyclerView rv_mrecyclerview_order;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private WaitingOrderPresenter presenter;
    private OrderListAdapter adapter;
    /**
     * The adapter holds this same instance, so the list is only changed in place and the adapter
     * is notified afterwards.
     */
    private List<Object> boardBeans = new ArrayList<>();
    private int page = 1;

    @Override
    protected WaitingOrderPresenter CreatePresenter() {
        return new WaitingOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_child;
    }

    @Override
    protected void init() {
        // initView creates the adapter that showData notifies, so it must run before the first
        // request is sent.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initData(){
        // Sends only the page; no state, location or user check is involved here.
        presenter.endingList(WaitingOrderActivity.this,page);
    }

    private void initListener(){
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; onFail steps it back. For example, a failed
                // page 2 returns page to 1, so the next load-more asks for 2 again.
                page ++;
                initData();
            }
        });
    }

    private void initView(){
        tv_title.setText("待接单");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this);
        rv_mrecyclerview_order.setLayoutManager(mLayoutManager);
        // The adapter gets the fixed state "0" rather than a value from the intent.
        adapter = new OrderListAdapter(this,boardBeans,"0");
        adapter.setHasStableIds(true);
        rv_mrecyclerview_order.setAdapter(adapter);
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can change page and the views just as the listeners do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderEventBus eventBus) {
        // Only type 1001 reloads the list. It reloads from page 1, which replaces the list.
        if(eventBus.getType()==1001){
            page = 1;
            initData();
        }
    }

    @Override
    public void showData(Object object, String type) {
        // The indicators are stopped for any reply type, even types this screen does not handle.
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if(TextUtils.equals("endingList",type)){
            // Expects the reply to be a BaseEntity whose data is an OrderListBean; any other shape
            // throws ClassCastException.
            List<OrderDataBean> boardBean =((OrderListBean)((BaseEntity)object).getData()).getData();
            // Page 1 clears the list first, so a refresh and the 1001 event replace the items
            // instead of appending to them.
            if(page==1){
                boardBeans.clear();
            }
            boardBeans.addAll(boardBean);
            adapter.notifyDataSetChanged();
            setEmpty();
        }
    }

    /**
     * After each call exactly one of the list and the empty placeholder is visible.
     */
    private void setEmpty(){
        if(boardBeans.size()>0){
            rv_mrecyclerview_order.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }else{
            rv_mrecyclerview_order.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Object object, String type) {
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // page never goes below 1; a failed first page stays at 1.
        if(page>1){
            page = page - 1;
        }
        setEmpty();
    }
}

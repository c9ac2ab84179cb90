/*
 * Shows a paged, pull-to-refresh list of orders for one state taken from the launching intent, and
 * lets the user trash an order from that list. init reads the state and builds the adapter,
 * requests page 1, then sets up the listeners. The presenter answers through showData or onFail
 * with a type string that selects the branch. page is shared by refresh, load-more and onFail:
 * refresh resets it to 1, load-more advances it and a failure steps it back.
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
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderDataBean;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.order.UnFinishOrderPresenter;
import online.melvelor.worker.ui.adapter.OrderListAdapter;
import online.melvelor.worker.ui.contract.order.UnFinishOrderContract;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class UnFinishAndFinishAndCancelOrderActivity extends BaseMvpActivity<UnFinishOrderPresenter, UnFinishOrderContract.IUnFinishOrderView> implements UnFinishOrderContract.IUnFinishOrderView {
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
    private UnFinishOrderPresenter presenter;
    private OrderListAdapter adapter;
    /**
     * Value of the "state" intent extra, or null when the extra is missing; it is passed to the
     * adapter and sent with every orderList request.
     */
    private String state;
    /**
     * The adapter holds this same instance, so the list is only changed in place and the adapter
     * is notified afterwards.
     */
    private List<Object> boardBeans = new ArrayList<>();
    private int page = 1;
    /**
     * The order whose trash request was last sent; showData removes this object when the
     * "orderTrash" reply arrives.
     */
    private OrderDataBean delDataBean;

    @Override
    protected UnFinishOrderPresenter CreatePresenter() {
        return new UnFinishOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_child;
    }

    @Override
    protected void init() {
        // initView must run before initData and initListener, because it reads state, which the
        // request sends, and creates adapter, whose listener initListener sets.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showData clear the list before adding, so a refresh
                // replaces the items instead of appending to them.
                page = 1;
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; if it fails, onFail takes it back. For
                // example, a failed page 3 leaves page at 2, so the next load-more asks for 3
                // again.
                page ++;
                initData();
            }
        });

        adapter.setOnClickListener(new OrderListAdapter.OnClickListener() {
            @Override
            public void onClick(Object object) {
                // Only OrderDataBean items start a trash request; null and other objects are
                // ignored.
                if(object!=null&&object instanceof OrderDataBean){
                    delDataBean=(OrderDataBean)object;
                    presenter.orderTrash(UnFinishAndFinishAndCancelOrderActivity.this,delDataBean.getId());
                }
            }
        });
    }

    private void initData(){
        // No request is sent when there is no stored last user.
        if(UserDao.getLastUser()!=null){
            // Sends the state, the fixed values "-1" and false, the current longitude and latitude
            // from BaseApplication as strings, and the page.
            presenter.orderList(UnFinishAndFinishAndCancelOrderActivity.this,state,"-1",false,BaseApplication.newInstance.currentLongitude+"",BaseApplication.newInstance.currentLatitude+"",page);
        }
    }

    private void initView(){
        if(getIntent()!=null){
            state = getIntent().getStringExtra("state");
        }
        // TextUtils.equals accepts a null state, so "1" and "2" pick their titles and every other
        // value, including null, falls through to the cancelled title.
        if(TextUtils.equals(state,"1")){
            tv_title.setText("进行中");
        }else if(TextUtils.equals(state,"2")){
            tv_title.setText("已完成");
        }else{
            tv_title.setText("已取消");
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this);
        rv_mrecyclerview_order.setLayoutManager(mLayoutManager);
        adapter = new OrderListAdapter(this,boardBeans,state);
        adapter.setHasStableIds(true);
        rv_mrecyclerview_order.setAdapter(adapter);
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
                default:
        }
    }

    @Override
    public void showData(Object object, String type) {
        // The indicators are stopped first, so they end whichever reply type arrives.
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if(swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if(TextUtils.equals("orderList",type)){
            // Expects the reply to be a BaseEntity whose data is an OrderListBean; any other shape
            // throws ClassCastException.
            List<OrderDataBean> boardBean =((OrderListBean)((BaseEntity)object).getData()).getData();
            if(page==1){
                boardBeans.clear();
            }
            boardBeans.addAll(boardBean);
            adapter.notifyDataSetChanged();
            setEmpty();
        }else if(TextUtils.equals("orderTrash",type)){
            // remove matches with equals on the stored bean; if the bean is no longer in the list,
            // nothing is removed, but the view is still refreshed and the empty state is checked
            // again.
            boardBeans.remove(delDataBean);
            adapter.notifyDataSetChanged();
            setEmpty();
        }
    }

    /**
     * After each call exactly one of the list and the empty placeholder is visible, depending on
     * whether boardBeans has any items.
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
        // Keeps page at 1 or above; a failed first page stays at 1.
        if(page>1){
            page = page - 1;
        }
        // The list keeps its earlier items on failure, so this only reflects what is already
        // loaded.
        setEmpty();
    }
}

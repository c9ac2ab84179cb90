/*
 * Shows a paged list of orders inside a parent OrderFragment's view pager, fetched through
 * OrderChildFragmentPresenter only while UserDao holds a stored user. Pull-to-refresh resets PAGE
 * to 1 and load-more raises it by one, and both then call initData. The presenter answers through
 * showData or onFail. Both stop the refresh indicators; showData then replaces or extends
 * boardBeans, and onFail rolls PAGE back. boardBeans is the list given to OrderListAdapter, so
 * each change to it is followed by notifyDataSetChanged. Becoming visible again, or a reEvent with
 * index 1 while the pager shows item 1, calls autoRefresh, which runs the same refresh path.
 */
package online.melvelor.worker.ui.fragment.OrderChild;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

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
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.OrderChildFragmentPresenter;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.ui.adapter.OrderListAdapter;
import online.melvelor.worker.ui.contract.OrderChildFragmentContract;
import online.melvelor.worker.ui.fragment.OrderChildFragment;
import online.melvelor.worker.ui.fragment.OrderFragment;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class YbOrderFragment extends BaseMvpFragment<OrderChildFragmentPresenter, OrderChildFragmentContract.IOrderChildFragmentView> implements OrderChildFragmentContract.IOrderChildFragmentView {
    private OrderChildFragmentPresenter presenter;
    public static OrderChildFragment newInstance;
    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    public View view;
    public Unbinder unbinder;
    private OrderListAdapter adapter;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty_view)
    public RelativeLayout empty;
    /**
     * Rows shown by the list; it is handed to OrderListAdapter in initChildView and changed only
     * here, each time followed by notifyDataSetChanged.
     */
    private List<Object> boardBeans = new ArrayList<>();
    /**
     * Page to request: starts at 1, is reset to 1 on refresh, raised by one on load-more and
     * lowered again when a later page fails.
     */
    private int PAGE = 1;
    public OrderBean selectOrderBean;//选中的工单详情

    @Override
    protected OrderChildFragmentPresenter CreatePresenter() {
        return new OrderChildFragmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_child;
    }

    @Override
    protected void init() {
        // The presenter is stored before initData runs, because initData calls it straight away.
        presenter = getPresenter();
        presenter.init();
        initData();
        initChildView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before the views are bound, so the null check keeps autoRefresh
            // off a missing layout; while the inherited isFirst flag is true no refresh is started
            // here.
            if (swipe_refresh_layout != null) {
                if (!isFirst) {
                    swipe_refresh_layout.autoRefresh();//自动刷新
                }
            }
        } else {
            // Leaving the tab empties the list, so on return the rows come from the next refresh
            // rather than from the last visit.
            boardBeans.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        // With no stored user no request is sent. The coordinates from BaseApplication are turned
        // into strings by concatenation, and PAGE selects which page comes back.
        if (UserDao.getLastUser() != null) {//已登录
            /***
             * 请求数据
             */
            presenter.orderList(mActivity, "1", "-1", false, BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", PAGE, false);
        }
    }

    protected void initChildView() {
        // Refresh and load-more both go through initData; they differ only in how PAGE is set
        // before the call.
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                PAGE++;
                initData();
            }
        });

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new OrderListAdapter(mActivity, boardBeans, "1");
        // Stable ids let the RecyclerView match items across notifyDataSetChanged by the ids the
        // adapter reports.
        adapter.setHasStableIds(true);
        mrecyclerview.setAdapter(adapter);
    }


    @Override
    public void showData(Object entity, String tag) {
        // Both indicators are stopped first, whatever the tag, so no finished request leaves a
        // spinner running.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("orderList", tag)) {
            // The response is a BaseEntity whose data is an OrderListBean holding the order rows;
            // any other shape makes this cast throw.
            List<OrderDataBean> orderBeanList = ((OrderListBean) ((BaseEntity) entity).getData()).getData();
            // Page 1 replaces the list and later pages append: a refresh returning 10 rows
            // followed by a load-more returning 10 leaves 20 in boardBeans.
            if (PAGE == 1) {
                boardBeans.clear();
            }
            if (orderBeanList.size() > 0) {
                boardBeans.addAll(orderBeanList);
            }
            adapter.notifyDataSetChanged();
            // The empty view appears only when no rows at all are held, not when a later page
            // comes back empty.
            if (boardBeans.size() > 0) {
                mrecyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 请求失败
     */
    @Override
    public void onFail(Object entity, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("orderList", tag)) {
            // Undoes the load-more increment so the same page is asked for again: a failed request
            // for page 3 leaves PAGE at 2, and the next load-more asks for 3 once more.
            if (PAGE > 1) {
                PAGE--;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent re) {
        // Only index 1 is handled, and only while the parent's pager shows item 1; the parent must
        // be an OrderFragment or the cast throws.
        if (re.getIndex() == 1) {
            OrderFragment orderFragment = (OrderFragment) getParentFragment();
            if (orderFragment.order_viewpager.getCurrentItem() == 1) {
                swipe_refresh_layout.autoRefresh();
            }
        }
    }
}

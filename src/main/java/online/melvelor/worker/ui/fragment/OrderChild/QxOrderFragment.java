/*
 * Shows one paged, pull-to-refresh list of orders, fetched with the fixed status argument "3", and
 * lets a row be deleted. init gets the presenter, requests page one, and then wires up the refresh
 * layout, the adapter and a row click handler. The presenter answers through showData or onFail
 * with a tag: "orderList" replies replace or append rows depending on PAGE, and "orderTrash"
 * replies remove the row remembered in delDataBean. A refresh resets PAGE to one and a load-more
 * increments it. A reEvent with index 1 while the parent pager shows item 3, or the fragment
 * becoming visible again, starts a refresh.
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
public class QxOrderFragment extends BaseMvpFragment<OrderChildFragmentPresenter, OrderChildFragmentContract.IOrderChildFragmentView> implements OrderChildFragmentContract.IOrderChildFragmentView {
    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    private OrderListAdapter adapter;
    /**
     * Rows handed to the adapter. They are cleared by a page-one response and when the fragment is
     * hidden, appended to on later pages, and shrunk by deletions.
     */
    private List<Object> boardBeans = new ArrayList<>();
    /**
     * Page number sent with list requests, starting at 1. Only the two listeners and onFail change
     * it.
     */
    private int PAGE = 1;
    public static OrderChildFragment newInstance;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    public View view;
    public OrderBean selectOrderBean;
    private OrderChildFragmentPresenter presenter;
    /**
     * Row whose deletion was last requested; showData removes it when the "orderTrash" reply
     * arrives. Only one row is held, so a second tap before that reply replaces it.
     */
    private OrderDataBean delDataBean;
    public Unbinder unbinder;

    @Override
    protected void init() {
        // The presenter must be ready before initData calls orderList.
        presenter = getPresenter();
        presenter.init();
        initData();
        initChildView();
    }

    /**
     * When the fragment becomes visible, this starts an autoRefresh that fires onRefresh and
     * reloads page one. It is skipped while the view is unbound or the inherited isFirst flag is
     * set. When hidden, the rows are dropped; the null check covers calls made before
     * initChildView creates the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (swipe_refresh_layout != null && !isFirst) {
                swipe_refresh_layout.autoRefresh();
            }
        } else {
            boardBeans.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends a list request for PAGE only when UserDao has a last user, passing the application's
     * current coordinates as strings.
     */
    private void initData() {
        if (UserDao.getLastUser() != null) {
            presenter.orderList(mActivity, "3", "-1", false, BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", PAGE, false);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Besides naming the layout, this sets the inherited isPrepared flag.
        isPrepared = true;
        return R.layout.fragment_order_child;
    }

    @Override
    protected OrderChildFragmentPresenter CreatePresenter() {
        return new OrderChildFragmentPresenter();
    }


    /**
     * Runs on the main thread. It refreshes only for index 1 while the parent OrderFragment's
     * pager shows item 3; a parent of any other type makes the cast throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent event) {
        if (event.getIndex() == 1) {
            if (((OrderFragment) getParentFragment()).order_viewpager.getCurrentItem() == 3) {
                swipe_refresh_layout.autoRefresh();
            }
        }
    }

    /**
     * Wires PAGE to the refresh and load-more gestures, then attaches the list. Stable ids are
     * enabled before setAdapter, because RecyclerView forbids the change once observers are
     * registered.
     */
    protected void initChildView() {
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
                PAGE = PAGE + 1;
                initData();
            }
        });
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(manager);
        adapter = new OrderListAdapter(mActivity, boardBeans, "3");
        adapter.setHasStableIds(true);
        mrecyclerview.setAdapter(adapter);
        // A click on an OrderDataBean row remembers it and asks the presenter to trash its id;
        // clicks that pass other objects are ignored.
        adapter.setOnClickListener(new OrderListAdapter.OnClickListener() {
            @Override
            public void onClick(Object data) {
                if (data instanceof OrderDataBean) {
                    delDataBean = (OrderDataBean) data;
                    presenter.orderTrash(mActivity, delDataBean.getId());
                }
            }
        });
    }

    /**
     * Closes both indicators, then applies the reply. For "orderList", page one replaces the rows,
     * later pages append, and an empty page adds nothing. For "orderTrash", the remembered row is
     * removed.
     */
    @Override
    public void showData(Object data, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("orderList", tag)) {
            // data must be a BaseEntity wrapping an OrderListBean, or the casts throw
            // ClassCastException.
            List<OrderDataBean> dataBeans = ((OrderListBean) (((BaseEntity) data).getData())).getData();
            if (PAGE == 1) {
                boardBeans.clear();
            }
            if (dataBeans.size() > 0) {
                boardBeans.addAll(dataBeans);
            }
        } else if (TextUtils.equals("orderTrash", tag)) {
            // List.remove leaves the list unchanged when the row is no longer present, for example
            // after a refresh has already cleared it.
            boardBeans.remove(delDataBean);
        }
        // Runs for every tag, so deleting the last remaining row switches to the empty view.
        adapter.notifyDataSetChanged();
        if (boardBeans.size() > 0) {
            mrecyclerview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            mrecyclerview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a failed list request, PAGE steps back so a retry asks for the same page: if page 2
     * fails, PAGE returns to 1 and the next load-more sends 2 again. A failed "orderTrash" only
     * closes the indicators, and the row stays.
     */
    @Override
    public void onFail(Object data, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("orderList", tag)) {
            // roll back the page that failed to load
            if (PAGE > 1) {
                PAGE = PAGE - 1;
            }
        }
    }
}

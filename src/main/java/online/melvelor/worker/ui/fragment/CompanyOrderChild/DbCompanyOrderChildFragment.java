/*
 * Shows one paged list of orders, loaded through the inherited initChildData with the fixed
 * arguments "0" and "-1" plus a page number. initChildView wires pull-to-refresh and load-more,
 * then requests the first page. initListData appends each delivered page and switches between the
 * list and the empty view. initDeleteData drops the selected order. Becoming visible triggers a
 * refresh, and becoming hidden empties the list.
 */
package online.melvelor.worker.ui.fragment.CompanyOrderChild;

import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.service.activityview.OrderView;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.ui.adapter.OrderListRecyclerViewAdapter;
import online.melvelor.worker.ui.fragment.OrderChildFragment;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 待办-子界面
 */
public class DbCompanyOrderChildFragment extends OrderChildFragment implements OrderView {
    private List<OrderBean> boardBeans = new ArrayList<>();
    private OrderListRecyclerViewAdapter adapter;
    /**
     * Next page to request. Refresh resets it to 1 and each load-more increments it before
     * requesting, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int PAGE = 1;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks cover a hint that arrives before initChildView has run. autoRefresh
        // fires the refresh listener below, which reloads from page 1.
        if(isVisibleToUser){
            //相当于Fragment的onResume
            if(swipe_refresh_layout != null) {
                swipe_refresh_layout.autoRefresh();
            }
        }
        else{
            //相当于Fragment的onPause
            boardBeans.clear();
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initChildView() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (swipe_refresh_layout.isRefreshing()) {
                    // Ends the refresh animation after a 2000 ms delay, not when the request
                    // completes.
                    swipe_refresh_layout.finishRefresh(2000);
                }
                // PAGE is reset and the rows cleared before the request, so page 1 replaces the
                // old rows instead of joining them.
                PAGE = 1;
                boardBeans.clear();
                adapter.notifyDataSetChanged();
                initChildData("0", "-1", PAGE, true);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (swipe_refresh_layout.isLoading()) {
                    swipe_refresh_layout.finishLoadmore(2000);
                }
                PAGE++;
                initChildData("0", "-1", PAGE, true);
            }
        });
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        mrecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new OrderListRecyclerViewAdapter(getActivity(), boardBeans, 0);
        // This must come before setAdapter, because RecyclerView rejects the change once the
        // adapter has observers.
        adapter.setHasStableIds(true);

        mrecyclerview.setAdapter(adapter);
        initChildData("0", "-1", PAGE, true);
    }

    @Override
    protected void initListData(List<OrderBean> list) {
        // An empty page appends nothing, but the check below still runs. After a load-more the old
        // rows stay, and after a refresh the empty view shows.
        if (list.size() > 0) {
            boardBeans.addAll(list);
        }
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
     * Message events are ignored on this list.
     */
    @Override
    protected void initEventData(MessageEvent messageEvent) {

    }

    @Override
    protected void initDeleteData() {
        if (selectOrderBean != null) {
            // The guard keeps get(0) from throwing on an empty list. The line only logs.
            if (!boardBeans.isEmpty()) {
                Log.e("fasfsafa333", boardBeans.get(0).getPhone() + "@@@@@@@@@@" + selectOrderBean.getPhone());
            }
            // remove(Object) matches by equals and changes nothing when the order is absent. The
            // visibility switch then follows the new size.
            boardBeans.remove(selectOrderBean);
            adapter.notifyDataSetChanged();
            if (boardBeans.size() > 0) {
                mrecyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of wallet income and expense records. init stores the
 * presenter, sets up the list and requests the first page, and only then attaches the refresh and
 * load-more listeners. Each listener adjusts the shared page counter and calls initData again.
 * Replies arrive in showData, which replaces or extends walletBeans depending on the page and
 * switches between the list and the empty view. onFail either shows the empty view or rolls the
 * counter back so the same page is requested again.
 */
package online.melvelor.worker.ui.activity;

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
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletDetailsBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WalletListPresenter;
import online.melvelor.worker.ui.adapter.WalletListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.WalletListContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 收支明细
 */
public class WalletListActivity extends BaseMvpActivity<WalletListPresenter, WalletListContract.IWalletListView> implements WalletListContract.IWalletListView {

    @BindView(R.id.tv_title)  TextView                     tv_title;
    @BindView(R.id.title_bar_left_layout)  LinearLayout    title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout) LinearLayout    title_bar_right_layout;
    @BindView(R.id.rv_wallet_details)      RecyclerView    mrecyclerview;
    WalletListRecyclerViewAdapter                          adapter;
    @BindView(R.id.empty)                  RelativeLayout  empty;
    /**
     * Backing rows handed to the adapter in initView; showData clears and appends to this same
     * instance before notifying the adapter.
     */
    List<WalletDetailsBean.DataBean> walletBeans = new ArrayList<>();
    /**
     * 1-based page of the latest request: refresh resets it to 1, load-more increments it before
     * requesting, and onFail undoes a failed increment.
     */
    private int page = 1;
    @BindView(R.id.swipe_refresh_layout) public SmartRefreshLayout swipe_refresh_layout;
    private WalletListPresenter presenter;

    @Override
    protected WalletListPresenter CreatePresenter() {
        return new WalletListPresenter();
    }

    @Override
    protected void init() {
        // Stored before initView and initData run, since initData calls the presenter directly.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initlistener();
    }

    private void initlistener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes showData clear walletBeans before adding the results, so a
                // refresh replaces the rows instead of appending to them.
                page = 1;
                initData();

            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so initData asks for the next page; if that
                // request fails, onFail decrements it again.
                page++;
                initData();
            }
        });
    }

    protected void initView() {

        title_bar_right_layout.setEnabled(false);
        tv_title.setText("收支明细");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);
        mrecyclerview.setLayoutManager(mLinearLayoutManager);
        adapter = new WalletListRecyclerViewAdapter(WalletListActivity.this, walletBeans);
        mrecyclerview.setAdapter(adapter);
    }

    protected void initData() {
        // Requests ContactApi.PAGESIZE records for the current page; the reply is handled by the
        // "walletDetails" branch of showData.
        presenter.walletDetails(WalletListActivity.this, 2, page, ContactApi.PAGESIZE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_list;
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

    @Override
    public void showData(Object o, String tag) {
        // Both indicators are stopped before the tag is checked, so the spinner ends whatever
        // reply arrives.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("walletDetails", tag)) {
            WalletDetailsBean walletDetailsBean = ((BaseEntity<WalletDetailsBean>) o).getData();
            List<WalletDetailsBean.DataBean> data = walletDetailsBean.getData();
            // Page 1 means a first load or a refresh, so earlier rows are dropped; later pages are
            // appended after them.
            if (page == 1) {
                walletBeans.clear();
            }
            walletBeans.addAll(data);
            // The size is checked after merging, so an empty later page still leaves the list
            // visible when earlier rows exist.
            if (walletBeans.size() == 0) {
                mrecyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                mrecyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFail(Object o, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }

        // A failed first page leaves nothing to show, so the empty view replaces the list; a
        // failed later page keeps its rows and steps page back, e.g. a failed load of page 3 sets
        // page to 2 so the next load-more asks for 3 again.
        if (page == 1) {
            mrecyclerview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }

    }
}

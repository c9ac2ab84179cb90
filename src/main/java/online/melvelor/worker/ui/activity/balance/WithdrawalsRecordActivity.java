/*
 * Shows the signed-in user's withdrawal history as a paged list, with the total withdrawn shown
 * above it. init takes the presenter, builds the adapter over the shared mDatas list, requests
 * page 1 and then registers the pull-to-refresh and load-more listeners. Each request goes through
 * presenter.withdrawHistory, and the answer comes back through showData or onFail, keyed by the
 * type string "withdrawHistory". pageIndex is the one piece of paging state: refresh resets it to
 * 1, load-more raises it, and an empty or failed later page lowers it again.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import online.melvelor.worker.bean.WithdrawHistoryBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WithdrawalsRecordPresenter;
import online.melvelor.worker.ui.adapter.WithdrawalsRecordAdapter;
import online.melvelor.worker.ui.contract.WithdrawalsRecordContract;
import online.melvelor.worker.utils.NotchPhoneUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.SpacesItemDecoration;

/**
 * 提现记录页
 */
public class WithdrawalsRecordActivity extends BaseMvpActivity<WithdrawalsRecordPresenter,WithdrawalsRecordContract.IWithdrawalsRecordView> implements WithdrawalsRecordContract.IWithdrawalsRecordView {

    private WithdrawalsRecordPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_withdra_record)
    RecyclerView rv_withdra_record;

    @BindView(R.id.tv_with_all_money)
    TextView tv_with_all_money;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    private WithdrawalsRecordAdapter adapter;
    /**
     * One-based page number sent with each request. For example, after two load-mores it is 3; if
     * page 3 comes back empty, showData lowers it to 2, so the next load-more asks for page 3
     * again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * The adapter is handed this same list in initView, so rows appear by appending to it and
     * calling notifyDataSetChanged. It stays null until initView runs, so no listener or result
     * may arrive before init.
     */
    private List<WithdrawHistoryBean.DataBean> mDatas = null;

    @BindView(R.id.ll_empty_wra)
    LinearLayout ll_empty_wra;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawals_record;
    }


    @Override
    protected WithdrawalsRecordPresenter CreatePresenter() {
        return new WithdrawalsRecordPresenter();
    }

    /**
     * The presenter must be initialised before initData sends its first request. initView must run
     * first because showData appends into the list that initView creates.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener(){

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and empties the list before asking for page 1 again. This
                // lets showData's first-page branch choose between the list and the empty view.
                pageIndex = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. showData or onFail lower
                // it again if the page is empty or the call fails.
                pageIndex++;
                initData();
            }
        });
    }

    private void initData(){
        // The result is delivered asynchronously to showData with type "withdrawHistory", or to
        // onFail.
        presenter.withdrawHistory( this, pageIndex, pageSize);
    }

    private void initView() {
        tv_title.setText("提现记录");
        mDatas = new ArrayList<>();
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        // The 12 dp gap between rows is converted to pixels for the item decoration.
        rv_withdra_record.addItemDecoration(new SpacesItemDecoration(NotchPhoneUtils.dp2px(this, 12)));
        rv_withdra_record.setLayoutManager(myLinearLayoutManager);
        adapter = new WithdrawalsRecordAdapter(this, mDatas);
        rv_withdra_record.setAdapter(adapter);
    }

    @Override
    public void showData(Object data, String type) {
        // Both indicators are stopped before the type is checked, so any response ends a pending
        // refresh or load-more.
        if (swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()){
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("withdrawHistory", type)) {
            BaseEntity<WithdrawHistoryBean> baseEntity = (BaseEntity<WithdrawHistoryBean>) data;
            WithdrawHistoryBean dataBean = baseEntity.getData();
            if (dataBean == null) return;
            StrUtil.intDivision1(dataBean.getWithdrawCount(), 100);
            // The header shows the withdraw count after StrUtil.intDivision with divisor 100.
            tv_with_all_money.setText(String.format("已提现：%s",  StrUtil.intDivision(dataBean.getWithdrawCount(), 100)));
            List<WithdrawHistoryBean.DataBean> dataBeans = dataBean.getData();
            // Only the first page decides whether the list or the empty view is shown. On a later
            // page, an empty or null result just undoes the load-more increment, so the rows
            // already shown stay visible.
            if(pageIndex == 1) {
                if (dataBeans == null || dataBeans.size() == 0) {
                    rv_withdra_record.setVisibility(View.GONE);
                    ll_empty_wra.setVisibility(View.VISIBLE);
                } else {
                    rv_withdra_record.setVisibility(View.VISIBLE);
                    ll_empty_wra.setVisibility(View.GONE);
                }
            } else {
                if (dataBeans == null || dataBeans.size() == 0) {
                    pageIndex--;
                }
            }
            // A null page adds nothing. Otherwise the rows are appended after those already
            // loaded.
            if (dataBeans != null) {
                mDatas.addAll(dataBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failure stops the indicators; a failed load-more steps pageIndex back, so the next try asks
     * for the same page again.
     */
    @Override
    public void onFail(Object data, String type) {
        if (swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()){
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipe_refresh_layout.finishLoadmore();
        }
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout: {
                finish();
                break;
            }
        }
    }
}

/*
 * Shows a paged list of frozen amounts with pull-to-refresh and load-more. init() gets the
 * presenter, sets up the list with an adapter that shares mDatas, and requests page 1. The refresh
 * and load-more listeners change pageIndex and request again, and the presenter answers through
 * showData or onFail. Every answer first stops the refresh or load animation. A failed or empty
 * later page moves pageIndex back, so the same page is requested again next time.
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
import online.melvelor.worker.bean.FreezingDetailsBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.FreezingDetailsPresenter;
import online.melvelor.worker.ui.adapter.FreezingDetailsAdapter;
import online.melvelor.worker.ui.contract.FreezingDetailsContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 冻结明细
 */
public class FreezingDetailsActivity extends BaseMvpActivity<FreezingDetailsPresenter, FreezingDetailsContract.IFreezingDetailsView> implements FreezingDetailsContract.IFreezingDetailsView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_freezing_details)
    RecyclerView rv_freezing_details;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_empty_freezing)
    LinearLayout ll_empty_freezing;

    private FreezingDetailsPresenter presenter;
    private FreezingDetailsAdapter adapter;
    /**
     * Passed to the adapter by reference, so it is changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<FreezingDetailsBean.DataBean> mDatas = new ArrayList<>();
    /**
     * The 1-based number of the last requested page, with pageSize rows asked for per request.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_freezing_details;
    }

    @Override
    protected FreezingDetailsPresenter CreatePresenter() {
        return new FreezingDetailsPresenter();
    }

    @Override
    protected void init() {
        // The presenter is fetched and initialised before initView and initData, and initData
        // sends its request through it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_title.setText("冻结明细");
        rv_freezing_details.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new FreezingDetailsAdapter(this, mDatas);
        rv_freezing_details.setAdapter(adapter);
    }

    private void initData() {
        presenter.freezeList(this, pageIndex, pageSize);
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list before asking for page 1, so old rows vanish at once
                // and the answer is appended to an empty list.
                pageIndex = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, and decremented again if that page fails or
                // comes back empty. For example, at page 3 an empty answer sets pageIndex back to
                // 2, so the next load-more asks for page 3 again.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    public void showData(Object data, String type) {
        finishRefresh();
        if (TextUtils.equals("freezeList", type)) {
            BaseEntity<FreezingDetailsBean> baseEntity = (BaseEntity<FreezingDetailsBean>) data;
            // The model passes every answer on, so the status is checked here.
            if (baseEntity.getStatus() != 1 || baseEntity.getData() == null) {
                // Never drops below 1, so a failed refresh keeps asking for page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                return;
            }
            List<FreezingDetailsBean.DataBean> list = baseEntity.getData().getData();
            if (list == null || list.size() == 0) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
            } else {
                // Appended rather than replaced, so each page adds to the rows earlier pages
                // loaded.
                mDatas.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // The empty view depends on the whole list, not on the last page, so an empty later
            // page keeps the existing rows visible.
            if (mDatas.size() == 0) {
                rv_freezing_details.setVisibility(View.GONE);
                ll_empty_freezing.setVisibility(View.VISIBLE);
            } else {
                rv_freezing_details.setVisibility(View.VISIBLE);
                ll_empty_freezing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object data, String type) {
        finishRefresh();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void finishRefresh() {
        // Both checks are needed because one answer may end either a refresh or a load-more, and
        // only the layout knows which one is running.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}

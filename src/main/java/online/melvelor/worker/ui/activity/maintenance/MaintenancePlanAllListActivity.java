/*
 * Shows a list of contract rows for the contract id passed in the launching intent, fetched page
 * by page through presenter.contractList on start, on pull-to-refresh and on load-more. Replies
 * arrive in showData or onFail, tagged with a request name that picks the branch. An adapter click
 * sends a delete request for that row, and the kept row is dropped when the reply succeeds. The
 * title bar's right button opens CreateMaintenancePlanActivity, and its RESULT_OK triggers a
 * refresh. Once that screen has been opened, leaving by the back key or left button returns
 * RESULT_OK to the caller.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenancePlanPresenter;
import online.melvelor.worker.ui.adapter.MaintenancePlanAllListAdapter;
import online.melvelor.worker.ui.contract.MaintenancePlanContract;

public class MaintenancePlanAllListActivity extends BaseMvpActivity<MaintenancePlanPresenter, MaintenancePlanContract.IMaintenancePlanView> implements MaintenancePlanContract.IMaintenancePlanView {

    private MaintenancePlanPresenter presenter;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.rv_list_mpala)
    RecyclerView rv_list_mpa;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_empty_mpala)
    LinearLayout ll_empty_mla;
    private MaintenancePlanAllListAdapter exampleAdapter;
    private ArrayList<ContractListBean.DataBean> titles;
    /**
     * Stays -1 when the intent has no "contractId" extra, and is then sent as the string "-1".
     */
    private int contractId = -1;
    /**
     * One-based page; refresh resets it to 1, load-more raises it before the request, and an empty
     * or failed load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 100;
    private ContractDetailBean detailBean;
    /**
     * Row awaiting a delete reply; each click overwrites it, so only the latest pending delete is
     * tracked.
     */
    private ContractListBean.DataBean removeItem;
    /**
     * Set when the create screen is opened and never cleared, so every later exit reports
     * RESULT_OK.
     */
    private boolean isCreate = false;

    @Override
    protected MaintenancePlanPresenter CreatePresenter() {
        return new MaintenancePlanPresenter();
    }

    @Override
    protected void init() {
        // The presenter is set up before any request, and initView runs first because it reads
        // contractId and builds the adapter that initData and initListener rely on.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Every contractList call passes 0L in this slot.
        presenter.contractList(this, String.valueOf(contractId), 0L, page, pageSize);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_plan_alllist;
    }

    private void initView() {
        titles = new ArrayList<>();
        // Without an intent, contractId stays -1 and detailBean stays null, and both are still
        // forwarded to the create screen.
        if (getIntent() != null) {
            contractId = getIntent().getIntExtra("contractId", -1);
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
        }
        tv_title.setText("\u5217\u8868\u603b\u89c8");
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.add));
        rv_list_mpa.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same titles list, so the list is edited in place and followed by
        // notifyDataSetChanged.
        exampleAdapter = new MaintenancePlanAllListAdapter(this, titles);
        rv_list_mpa.setAdapter(exampleAdapter);
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.contractList(MaintenancePlanAllListActivity.this, String.valueOf(contractId), 0L, page, pageSize);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                presenter.contractList(MaintenancePlanAllListActivity.this, String.valueOf(contractId), 0L, page, pageSize);
            }
        });

        exampleAdapter.setOnPlayClickListener(new MaintenancePlanAllListAdapter.OnLongClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes titles directly because the adapter was built on that list.
                int id = titles.get(position).getId();
                // The delete reply carries no position, so the row is kept here and showData
                // removes that row when "contractDelPlan" succeeds.
                removeItem = titles.get(position);
                presenter.contractDelPlan(MaintenancePlanAllListActivity.this, id);
            }
        });
    }

    @Override
    public void onFail(Object o, String s) {
        // Any open indicator is closed so a failed request does not leave the spinner running.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
            // A failed load-more asks for the same page again next time.
            if (TextUtils.equals("contractList", s)) {
                page--;
            }
        }
    }

    @Override
    public void showData(Object o, String s) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("contractList", s)) {
            // The unchecked cast holds only because the "contractList" tag is paired with this
            // payload type.
            BaseEntity<ContractListBean> entity = (BaseEntity<ContractListBean>) o;
            List<ContractListBean.DataBean> data = entity.getData().getData();
            // Page 1 replaces the list and decides between the list view and the empty view; later
            // pages only append.
            if (page == 1) {
                titles.clear();
                if (data == null || data.size() == 0) {
                    rv_list_mpa.setVisibility(View.GONE);
                    ll_empty_mla.setVisibility(View.VISIBLE);
                } else {
                    rv_list_mpa.setVisibility(View.VISIBLE);
                    ll_empty_mla.setVisibility(View.GONE);
                }
            } else {
                // For example, a load-more that asks for page 3 and gets nothing sets page back to
                // 2, so the next load-more asks for page 3 again.
                if (data == null || data.size() == 0) {
                    page--;
                    ToastUtils.show("\u5230\u5e95\u4e86");
                }
            }
            if (data != null) {
                titles.addAll(data);
            }
            exampleAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("contractDelPlan", s)) {
            // remove(Object) drops the first equal row and changes nothing if that row has already
            // left the list, for example after a refresh.
            titles.remove(removeItem);
            exampleAdapter.notifyDataSetChanged();
            presenter.ContractCalender(this, String.valueOf(contractId));
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回
                if (isCreate) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.title_bar_right_layout://新建保养计划
                isCreate = true;
                // Request code 10010 is the one onActivityResult checks.
                startActivityForResult(new Intent(this, CreateMaintenancePlanActivity.class)
                        .putExtra("isCreate", true)
                        .putExtra("detailBean", detailBean)
                        .putExtra("contractId", contractId), 10010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 10010 acts; autoRefresh runs the refresh listener, which
        // resets page to 1 and reloads.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10010://返回
                        swipe_refresh_layout.autoRefresh();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the left title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCreate) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

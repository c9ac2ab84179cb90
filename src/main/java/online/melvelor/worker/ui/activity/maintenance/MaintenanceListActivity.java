/*
 * Lists maintenance contracts for one chosen year, with pull-to-refresh, paging, a year picker and
 * deletion. init builds the views, sets up the list and asks for the year list. The first
 * year-list response creates the SelectWheelDialog, picks the last year and asks for page 1 of
 * that year's contracts. Picking another year arrives as a ContractYearListEventBus event, which
 * resets to page 1 and reloads. Every presenter response comes back through showData or onFail,
 * which branch on payload type or tag and share page, mDatas, selectYear and delPosition. The
 * "from" extra decides whether 1 or 0 is passed as the last argument of each request.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.MaintenanceBean;
import online.melvelor.worker.bean.contractYearListBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ContractYearListEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceListPresenter;
import online.melvelor.worker.ui.adapter.MaintenanceRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceListContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.SelectWheelDialog;
import online.melvelor.worker.view.SpacesItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：维保列表页面
 */
@BindEventBus
public class MaintenanceListActivity extends BaseMvpActivity<MaintenanceListPresenter, MaintenanceListContract.IMaintenanceListView> implements
        MaintenanceListContract.IMaintenanceListView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.iv_choose_date_mla)
    ImageView iv_choose_date_mla;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_choose_date_mla)
    TextView tv_choose_date_mla;
    @BindView(R.id.rl_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_empty_mla)
    LinearLayout ll_empty_mla;
    @BindView(R.id.down_icon)
    ImageView down_icon;
    @BindView(R.id.ll_choose_date_mla)
    LinearLayout ll_choose_date_mla;
    private MaintenanceRecyclerViewAdapter adapter;
    /**
     * The adapter holds this same list object, so rows change only by editing mDatas in place and
     * then calling notifyDataSetChanged.
     */
    private List<MaintenanceBean.DataBean> mDatas = null;
    /**
     * Page 1 means a response replaces the list; any higher page is appended.
     */
    private int page = 1;
    private int pageSize = 100;
    private String from;
    private String selectYear;
    /**
     * Stays null until the first year-list response arrives, so refresh, load-more and the title
     * clicks use it to tell whether the years are already known.
     */
    private SelectWheelDialog popuwindow;
    private boolean isChooseDate = false;
    /**
     * True only until the first year-list response, so later year-list responses rebuild the
     * dialog without resetting the chosen year or starting a contract load.
     */
    private boolean isYear = true;
    private MaintenanceListPresenter presenter;

    @Override
    protected MaintenanceListPresenter CreatePresenter() {
        return new MaintenanceListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_list;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // initView must run before initData, because initData's year-list request reads the from
        // extra that initView stores.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // If the year list has never arrived, for example because it failed, a refresh asks for it
        // again, and its first response then loads page 1; otherwise page 1 of selectYear is
        // reloaded directly.
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (popuwindow == null) {
                    contractYearList(MaintenanceListActivity.this);
                } else {
                    contractList(null, selectYear);

                }

            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Page is raised before the request; showData lowers it again when that page comes
                // back empty, and onFail when it fails, so the next load asks for the same page.
                page = page + 1;
                if (popuwindow == null) {
                    contractYearList(MaintenanceListActivity.this);
                } else {
                    contractList(null, selectYear);

                }
            }
        });

        // The row position is saved before the delete request, because the "contracDel" response
        // carries no position and showData removes the row at delPosition.
        adapter.setOnPlayClickListener(new MaintenanceRecyclerViewAdapter.OnLongClickListener() {
            @Override
            public void onItemClick(int position) {
                delPosition = position;
                presenter.contracDel(MaintenanceListActivity.this, mDatas.get(position).getId());
            }
        });
    }

    private void initData() {
        mDatas = new ArrayList<>();
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        // The 8 dp gap between rows is converted to pixels for the item decoration.
        recyclerview.addItemDecoration(new SpacesItemDecoration(LKCommonUtil.dip2px(8)));
        adapter = new MaintenanceRecyclerViewAdapter(this, mDatas);
        recyclerview.setAdapter(adapter);
        contractYearList(this);
    }

    /**
     * A null context is passed on the refresh, load-more and first-load paths; from equal to
     * "UserInformationActivity" sends 1 as the last argument, anything else sends 0.
     */
    private void contractList(Context context, String selectYearRequest) {
        if ("UserInformationActivity".equals(from)) {
            presenter.contractList(context, page, pageSize, selectYearRequest, 1);
        } else {
            presenter.contractList(context, page, pageSize, selectYearRequest, 0);
        }
    }

    private void contractYearList(Context context) {
        if ("UserInformationActivity".equals(from)) {
            presenter.contractYearList(context, 1);
        } else {
            presenter.contractYearList(context, 0);
        }
    }

    private void initView() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tv_right_text.setText("合同计划");
        tv_title.setText(year + "年");
        // Until a year list arrives, the title shows the current calendar year, e.g. "2024年" style
        // text built from Calendar.
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        Calendar c = Calendar.getInstance();
        tv_choose_date_mla.setText(String.valueOf(c.get(Calendar.YEAR)));
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    public void showData(Object data, String tag) {
        // The refresh or load-more indicator is ended before any branch, so it stops whatever
        // response arrives.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        BaseEntity baseEntity = (BaseEntity) data;

        // Contract pages are recognised by the payload's type, not by tag; the other two responses
        // are told apart by tag.
        if (baseEntity.getData() instanceof MaintenanceBean) {
            MaintenanceBean maintenanceBean = (MaintenanceBean) baseEntity.getData();
            List<MaintenanceBean.DataBean> datas = maintenanceBean.getData();
            // For page 1 the list is cleared and the empty view follows the result; for later
            // pages the empty view is left as it is and only an empty result is reported.
            if (page == 1) {
                mDatas.clear();
                if (datas == null || datas.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                    ll_empty_mla.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    ll_empty_mla.setVisibility(View.GONE);
                }
            } else {
                if (datas == null || datas.size() == 0) {
                    page--;
                    ToastUtils.show("到底了");
                }

            }
            // A null page adds nothing but still redraws, so page 1 with null data leaves an empty
            // list.
            if (datas != null) {
                mDatas.addAll(datas);
            }
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals("contracDel", tag)) {
            // This assumes the rows have not changed since the long click; a reload in between
            // could make delPosition point at another row.
            mDatas.remove(delPosition);
            adapter.notifyDataSetChanged();
            if (mDatas.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                ll_empty_mla.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                ll_empty_mla.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("contractYearList", tag)) {
            // A new dialog is built on every year-list response, replacing any earlier one.
            ArrayList<contractYearListBean> list = (ArrayList<contractYearListBean>) baseEntity.getData();
            popuwindow = new SelectWheelDialog(this, list);
            // 首次加载时默认选中列表中的最后一年
            if (isYear){
                if (list != null && list.size() > 0) {
                    selectYear = list.get(list.size() - 1).getYear();
                    tv_choose_date_mla.setText(selectYear + "年");
                    tv_title.setText(selectYear + "年");
                } else {
                    // With no years, the current year is used and its contracts are still
                    // requested, but the title and the date text are not changed.
                    selectYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                }
                contractList(null, selectYear);
            }

            // The title, which opens the picker, is enabled and the down arrow shown only when at
            // least one year exists.
            if (list != null && list.size() != 0) {
                tv_title.setEnabled(true);
                down_icon.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                ll_empty_mla.setVisibility(View.GONE);
            } else {
                tv_title.setEnabled(false);
                down_icon.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
                ll_empty_mla.setVisibility(View.VISIBLE);
            }
            isYear=false;
        }
    }

    @Override
    public void onFail(Object data, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
            // A failed load-more of the contract list undoes the increment made in onLoadmore,
            // e.g. page 3 fails and page goes back to 2.
            if (TextUtils.equals("contractList", tag)) {
                page = page - 1;
            }
        }
        if (data instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) data;
            // A failed year list disables the year picker; popuwindow stays null, so the next
            // refresh asks for the years again.
            if (TextUtils.equals("contractYearList", tag)) {
                tv_title.setEnabled(false);
                down_icon.setVisibility(View.GONE);
            }
        }
        // Regardless of tag, every failure hides the list and shows the empty view.
        recyclerview.setVisibility(View.GONE);
        ll_empty_mla.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.title_bar_left_layout, R.id.iv_choose_date_mla, R.id.tv_title, R.id.title_bar_right_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.iv_choose_date_mla:
                if (popuwindow == null) {
                    contractYearList(this);
                    return;
                }
                if (popuwindow.isShowing()) {
                    isChooseDate = false;
                    popuwindow.dismiss();
                } else {
                    isChooseDate = true;
                    popuwindow.show();
                }
                break;
            case R.id.tv_title:
                if (popuwindow == null) {
                    contractYearList(this);
                    return;
                }
                if (popuwindow.isShowing()) {
                    isChooseDate = false;
                    popuwindow.dismiss();
                } else {
                    isChooseDate = true;
                    popuwindow.show();
                }
                break;
            case R.id.title_bar_right_layout:
                startActivity(new Intent(this, OrderMaintenanceActvity.class));
                break;
        }
    }

    /**
     * Index of the row whose delete response is awaited; only one pending delete is tracked at a
     * time.
     */
    private int delPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10011 with RESULT_OK is handled; other results are ignored.
        if (requestCode == 10011 && RESULT_OK == resultCode) {
            isChooseDate=false;
            if (data == null) {
                // autoRefresh fires the refresh listener, which reloads page 1 of the chosen year;
                // the extra year-list request only rebuilds the dialog, since isYear is already
                // false.
                swipe_refresh_layout.autoRefresh();
                contractYearList(null);
            } else {
                int position = data.getIntExtra("position", -1);
                ContractDetailBean detailBean = (ContractDetailBean) data.getSerializableExtra("detailBean");
                // A position of -1 means there is no row to patch; otherwise that row is updated
                // in place from detailBean, which must then be present.
                if (position != -1) {
                    MaintenanceBean.DataBean dataBean = mDatas.get(position);
                    dataBean.setAddress(detailBean.getAddress());
                    dataBean.setAddressZone(detailBean.getAddressZone());
                    dataBean.setBeginTime(detailBean.getBeginTime());
                    dataBean.setEndTime(detailBean.getEndTime());
                    dataBean.setName(detailBean.getName());
                    dataBean.setId(detailBean.getId());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ContractYearListEventBus e) {
        selectYear = e.getYear();
        page = 1;
        tv_choose_date_mla.setText(e.getYear()+"年");
        tv_title.setText(selectYear+"年");
        contractList(this, e.getYear());
        // Toggles the dialog the same way onClick does; popuwindow must already exist, so this
        // relies on a year list having arrived before any event.
        if (popuwindow.isShowing()) {
            isChooseDate = false;
            popuwindow.dismiss();
        } else {
            isChooseDate = true;
            popuwindow.show();
        }
    }
}

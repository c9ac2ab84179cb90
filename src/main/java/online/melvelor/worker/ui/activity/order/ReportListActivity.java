/*
 * Shows the reports attached to one order, its fee entries, and the total still unpaid. init gets
 * the presenter; initView then reads the order id and hide flag from the intent, sets up both
 * lists and, when not hidden, asks the presenter for the fee list. initData then asks for the
 * report list. The presenter answers through showData or onFail, tagged with the request name.
 * reportBeanList and priceBeans are changed in place and then their adapter is notified.
 * Pull-to-refresh and a matching EventBus message reload only the report list.
 */
package online.melvelor.worker.ui.activity.order;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ReportListPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.PriceBean;
import online.melvelor.worker.service.bean.ReportBean;
import online.melvelor.worker.ui.adapter.OrderReportInfoRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.PriceRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.ReportListContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListActivity extends BaseMvpActivity<ReportListPresenter, ReportListContract.IReportListView>
        implements ReportListContract.IReportListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.price_recyclerview)
    RecyclerView price_recyclerview;
    OrderReportInfoRecyclerViewAdapter adapter;
    PriceRecyclerViewAdapter padapter;
    List<PriceBean> priceBeans = new ArrayList<>();
    int price = 0;
    @BindView(R.id.ll_totalPrice)
    LinearLayout ll_totalPrice;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.totalPrice2)
    TextView totalPrice2;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.title2)
    RelativeLayout title2;
    @BindView(R.id.showView)
    NestedScrollView showView;

    /**
     * Order id from the intent extra "orderId". It is -1 when the extra is missing, and that value
     * is still sent to the presenter.
     */
    public int orderId = -1;
    /**
     * From the "ishide" extra. When true, both title rows are hidden, no scroll listener is set
     * and the fee list is never requested.
     */
    private boolean isHide = false;
    List<ReportBean> reportBeanList = new ArrayList<>();

    /**
     * Assigned in init before initView runs, because initView and initData call it directly.
     */
    private ReportListPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_list;
    }

    protected void initView() {
        orderId = getIntent().getIntExtra("orderId", -1);
        isHide = getIntent().getBooleanExtra("ishide", false);
        tv_title.setText("报告列表");


        title_bar_left_layout.setVisibility(View.VISIBLE);
        price_recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        padapter = new PriceRecyclerViewAdapter(this, priceBeans);
        price_recyclerview.setAdapter(padapter);


        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        // The report adapter also receives the hide flag and the order id read just above, so
        // these must be read before this line.
        adapter = new OrderReportInfoRecyclerViewAdapter(this, reportBeanList, isHide, orderId);
        recyclerview.setAdapter(adapter);
        // Nested scrolling is turned off so the report list moves with the enclosing scroll view
        // instead of scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        if (isHide) {
            title2.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            View v23 = findViewById(R.id.v23);
            // View.setOnScrollChangeListener exists only from API 23, hence the version check.
            // Older devices get no listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Point point = new Point();
                        getWindowManager().getDefaultDisplay().getSize(point);
                        int x = point.x;
                        int y = point.y;
                        Rect mRect = new Rect(0, 0, x, y);
                    }
                });
            }


            // The only place the fee list is requested, so it is fetched once per activity start
            // and never on refresh.
            presenter.feeList(this, orderId);
        }
    }

    /**
     * Requests the report list for orderId. The reply reaches showData under "outReportList",
     * which replaces the list contents.
     */
    protected void initData() {
        presenter.outReportList(this, orderId);

    }

    /**
     * Runs on the main thread. Only type 1 with position 2 triggers a reload: the list is emptied
     * without notifying the adapter, then refilled when the reply reaches showData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        if (event.getType() == 1 && event.getPosition() == 2) {
            reportBeanList.clear();
            initData();
        }
    }

    //region mvp
    @Override
    protected ReportListPresenter CreatePresenter() {
        return new ReportListPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();

    }
    //endregion

    private void initListener() {
        // Load-more is disabled, so only pull-down refresh is offered. It re-requests the report
        // list but not the fee list.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    @Override
    public void showData(Object object, String method) {
        // Stops the refresh spinner for either reply, since both requests report through here.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (TextUtils.equals("outReportList", method)) {
            // Unchecked cast: the presenter must pass an ArrayList of ReportBean under this name,
            // or a ClassCastException is thrown here.
            ArrayList<ReportBean> list = (ArrayList<ReportBean>) object;
            reportBeanList.clear();
            reportBeanList.addAll(list);
            adapter.notifyDataSetChanged();
            // An empty reply hides the list entirely rather than showing an empty area.
            if (reportBeanList.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("feeList", method)) {
            ArrayList<PriceBean> beans = (ArrayList<PriceBean>) object;
            // Sums the fee of each entry whose isPay() is 0, while every entry is still added to
            // the shown list. For unpaid fees 150 and 250 and a paid fee of 100, price becomes
            // 400, and StrUtil.intDivision(400, 100) is shown in both total fields.
            int price = 0;
            for (PriceBean p : beans) {
                priceBeans.add(p);
                if (p.isPay() == 0) {
                    price = price + p.getFee();
                }
            }
            // A total of 0 hides the total row, but both total texts are still set.
            if (price == 0) {
                ll_totalPrice.setVisibility(View.GONE);
            } else {
                ll_totalPrice.setVisibility(View.VISIBLE);
            }
            totalPrice.setText("￥  " + StrUtil.intDivision(price, 100));
            totalPrice2.setText("￥  " + StrUtil.intDivision(price, 100));
            padapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onFail(Object object, String method) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回
                finish();
                break;
        }
    }


}

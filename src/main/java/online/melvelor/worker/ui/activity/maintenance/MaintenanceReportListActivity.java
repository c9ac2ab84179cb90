/*
 * Shows the report submitted for one maintenance order: who submitted it and when, its note, an
 * optional total fee, a horizontal strip of photos and a list of report items. init runs in a
 * fixed order: it takes and initialises the presenter, initView reads the order id and fee
 * visibility from the launching intent and builds both lists, and initData then asks the presenter
 * for the report. The presenter answers through showData or onFail, keyed by the action string,
 * and a pull to refresh repeats the same request.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.v7.widget.OrientationHelper;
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
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceReportListActivityPresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceReportAdapter;
import online.melvelor.worker.ui.contract.MaintenanceReportListActivityContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class MaintenanceReportListActivity extends BaseMvpActivity<MaintenanceReportListActivityPresenter, MaintenanceReportListActivityContract.IMaintenanceReportListActivityView> implements MaintenanceReportListActivityContract.IMaintenanceReportListActivityView {
    //顶部导航栏
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.rv_report_list)
    RecyclerView rv_report_list;
    @BindView(R.id.tv_title_port)
    TextView tv_title_port;
    @BindView(R.id.tv_time_port)
    TextView tv_time_port;
    @BindView(R.id.tv_note_report)
    TextView tv_note_report;
    //总费用
    @BindView(R.id.tv_fee_all)
    TextView tv_fee_all;
    @BindView(R.id.ll_fee_all)
    LinearLayout ll_fee_all;
    //图片信息
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    //适配器
    MaintenanceReportAdapter adapter;
    private ImageRecyclerViewAdapter imageAdapter;

    //订单号
    public String orderId;
    //为1时隐藏总费用
    private int repairUserIdType;

    /**
     * Backing lists for the two adapters; showData clears and refills them in place, then notifies
     * the adapters.
     */
    List<MaintenanceViewReportBean.ItemesBean> reportBeanList = new ArrayList<>();
    List<ImageBean> imageBeans = new ArrayList<>();

    @Override
    protected MaintenanceReportListActivityPresenter CreatePresenter() {
        return new MaintenanceReportListActivityPresenter();
    }

    /**
     * Set in init; initData and the refresh listener both call it, so neither may run before init.
     */
    private MaintenanceReportListActivityPresenter presenter;


    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // initView must come before initData because it fills orderId from the intent, and the
        // request uses it.
        initView();
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_list_maintenance;
    }

    protected void initView() {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing, which leaves the total fee row visible;
            // only the exact value 1 hides it.
            repairUserIdType = getIntent().getIntExtra("repairUserIdType", 0);
            orderId = getIntent().getStringExtra("orderId");
        }
        if (repairUserIdType == 1) {
            ll_fee_all.setVisibility(View.GONE);
        } else {
            ll_fee_all.setVisibility(View.VISIBLE);
        }
        tv_title.setText("报告列表");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        //初始化列表
        rv_report_list.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MaintenanceReportAdapter(this, reportBeanList, repairUserIdType);
        rv_report_list.setAdapter(adapter);
        //禁用嵌套滑动
        rv_report_list.setNestedScrollingEnabled(false);

        //设置能否加载更多
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        //设置图片适配器
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        image_recyclerview.setLayoutManager(manager);
        imageAdapter = new ImageRecyclerViewAdapter(this, imageBeans, true, false);
        image_recyclerview.setAdapter(imageAdapter);
        //禁用嵌套滑动
        image_recyclerview.setNestedScrollingEnabled(false);
    }

    protected void initData() {
        presenter.viewReport(this, orderId);
    }

    @Override
    public void showData(Object data, String action) {
        // Both indicators are stopped before the action is checked, so a response for any action
        // ends a pending refresh.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("viewReport", action)) { //查看报告详情
            // data must be a BaseEntity whose getData is a MaintenanceViewReportBean; any other
            // shape fails here with ClassCastException.
            BaseEntity baseEntity = (BaseEntity) data;
            String time = TimeUtils.dateFormat(((MaintenanceViewReportBean) baseEntity.getData()).getCreateTime());
            String name = ((MaintenanceViewReportBean) baseEntity.getData()).getReportName();
            tv_time_port.setText(time);
            tv_title_port.setText(String.format("%s　提交了报告", name));
            if (TextUtils.isEmpty(((MaintenanceViewReportBean) baseEntity.getData()).getNote())) {
                tv_note_report.setText("未添加处理结果");
            } else {
                tv_note_report.setText("处理结果：" + ((MaintenanceViewReportBean) baseEntity.getData()).getNote());
            }
            tv_note_report.setVisibility(View.VISIBLE);
            imageBeans.clear();

            //总费用
            long fee = ((MaintenanceViewReportBean) baseEntity.getData()).getTotalFee() + ((MaintenanceViewReportBean) baseEntity.getData()).getTotalDevicePrice();
            tv_fee_all.setText(String.format("￥  %s", StrUtil.LongDivision(fee, 100)));

            // images is one comma separated string: "a.jpg,b.jpg" becomes two ImageBeans with an
            // empty second argument. Java's split drops trailing empty parts, but an empty part in
            // the middle still yields an entry.
            if (!TextUtils.isEmpty(((MaintenanceViewReportBean) baseEntity.getData()).getImages())) {
                String[] images = ((MaintenanceViewReportBean) baseEntity.getData()).getImages().split(",");
                for (int k = 0; k < images.length; k++) {
                    ImageBean imageBean = new ImageBean(images[k], "");
                    imageBeans.add(imageBean);
                }
                imageAdapter.notifyDataSetChanged();
            }
            // An empty or missing images string leaves the cleared list empty, and the strip is
            // then hidden rather than shown blank.
            if (imageBeans.size() == 0) {
                image_recyclerview.setVisibility(View.GONE);
            } else {
                image_recyclerview.setVisibility(View.VISIBLE);
            }
            reportBeanList.clear();
            List<MaintenanceViewReportBean.ItemesBean> itemesBeanList = ((MaintenanceViewReportBean) baseEntity.getData()).getItemes();
            // getItemes must not return null, since addAll throws NullPointerException on a null
            // collection.
            reportBeanList.addAll(itemesBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(Object data, String action) {
        // On failure only the refresh indicators are stopped; the views keep whatever the previous
        // successful response showed.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
    }

    //点击事件
    @OnClick({R.id.title_bar_left_layout,})
    void onClick(View v) {
        // Only the back layout is handled here; a tap on it closes this screen.
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                this.finish();
                break;
            default:
                break;
        }
    }
}

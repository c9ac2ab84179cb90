/*
 * Shows one maintenance report item read-only: it reads itemId from the launching intent, asks the
 * presenter for that item, and fills the screen when the presenter calls showData back with the
 * "reportItemPrevent" key. The response sets a running or under-repair tag, the finish time, the
 * remark, a horizontal strip of photos built from a comma-separated list, and a vertical list.
 * That list starts with a "保养内容" header string followed by the item's contents. For items with
 * scopeType 0, tapping the device row opens DeviceDetailActivity.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceContentReportDetailPersenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceContentReportAdapter;
import online.melvelor.worker.ui.contract.MaintenanceContentReportDetailContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class MaintenanceContentReportDetailActivity extends BaseMvpActivity<MaintenanceContentReportDetailPersenter, MaintenanceContentReportDetailContract.IMaintenanceContentReportDetailView> implements MaintenanceContentReportDetailContract.IMaintenanceContentReportDetailView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.rv_choose_maintained)
    RecyclerView rv_choose_maintained;

    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;

    @BindView(R.id.tv_sub_item_title)
    TextView tv_sub_item_title;

    @BindView(R.id.tv_assets_type)
    TextView tv_assets_type;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_sub_item_right)
    ImageView iv_sub_item_right;

    private MaintenanceContentReportAdapter adapter;
    private MaintenanceContentReportDetailPersenter persenter;
    /**
     * Backing list of the content adapter; it holds mixed types, a String header followed by
     * PreventContentsBean rows, so the adapter must handle both.
     */
    private List<Object> mList = new ArrayList<>();
    private int repairUserIdType, itemId;
    private ReportItemPrevenBean reportItemPrevenBean;

    @Override
    protected MaintenanceContentReportDetailPersenter CreatePresenter() {
        return new MaintenanceContentReportDetailPersenter();
    }

    @Override
    protected void init() {
        // The presenter is set up before initData, which sends the request through it.
        persenter = getPresenter();
        persenter.init();

        // initView must run before initData because it reads itemId from the intent, and initData
        // sends that id to the presenter.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        persenter.reportItemPrevent(this, itemId);
    }

    private void initView() {
        if (getIntent() != null) {
            repairUserIdType = getIntent().getIntExtra("repairUserIdType", 0);
            // Without an "itemId" extra the request is sent with -1.
            itemId = getIntent().getIntExtra("itemId", -1);
        }
        // Replaced before the adapter is built, so the adapter and showData share this instance.
        mList = new ArrayList<>();
        tv_title.setText("报告项详情");
        rv_choose_maintained.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MaintenanceContentReportAdapter(this, mList);
        rv_choose_maintained.setAdapter(adapter);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(layoutManager);
        // imageBeans is an instance field initialized at construction, so it is already non-null
        // here even though it is declared lower in the class.
        imageAdapter = new ImageRecyclerViewAdapter(this, imageBeans, false, false);
        image_recyclerview.setAdapter(imageAdapter);
    }

    @Override
    public void showData(Object data, String val) {
        // Responses with any other key are ignored.
        if (TextUtils.equals("reportItemPrevent", val)) {
            reportItemPrevenBean = ((BaseEntity<ReportItemPrevenBean>) data).getData();
            if (reportItemPrevenBean != null) {

                // Any working status other than 1 shows the red "维修中" (under repair) tag; only 1
                // shows the green "运行中" (running) tag.
                if (reportItemPrevenBean.getWorkingStatus() != 1) {
                    // The background must be a GradientDrawable, or the cast fails. setColor
                    // changes a mutated copy, so other views using bg_tag keep their color.
                    GradientDrawable drawable = (GradientDrawable) tv_assets_type.getBackground().mutate();//获取背景图
                    drawable.setColor(getResources().getColor(R.color.color_FF0E0E));
                    tv_assets_type.setText("维修中");
                } else {
                    GradientDrawable drawable = (GradientDrawable) tv_assets_type.getBackground().mutate();//获取背景图
                    drawable.setColor(getResources().getColor(R.color.color_10BD14));
                    tv_assets_type.setText("运行中");
                }
                // The finish time is shown to the minute, in the form yyyy-MM-dd HH:mm.
                tv_time.setText(TimeUtils.formatDate(reportItemPrevenBean.getFinishedTime(), "yyyy-MM-dd HH:mm"));

                String images = reportItemPrevenBean.getImages();

                // Example: "a.jpg,,b.jpg" splits into three parts; the empty middle one is
                // skipped, so two ImageBeans are added, each using the same string for both URL
                // fields.
                if (!TextUtils.isEmpty(images)) {
                    String[] split = images.split(",");

                    for (String image : split) {
                        ImageBean imageBean = new ImageBean();
                        if (image != null && !image.equals("")) {
                            imageBean.setImageUrl(image);
                            imageBean.setSkilUrl(image);
                        } else {

                            continue;
                        }
                        imageBeans.add(imageBean);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                // Clearing before the rebuild below keeps the header and rows from appearing
                // twice.
                mList.clear();
                adapter.notifyDataSetChanged();

                tv_remark.setText(reportItemPrevenBean.getNote());
                // scopeType 0 shows the status tag and the arrow and uses the device name as the
                // title, capped at 120dp; any other value hides both and shows the catalog name
                // instead.
                if (reportItemPrevenBean.getScopeType() == 0) {
                    tv_assets_type.setVisibility(View.VISIBLE);
                    iv_sub_item_right.setVisibility(View.VISIBLE);
                    tv_sub_item_title.setMaxWidth(LKCommonUtil.dip2px(120));
                    tv_sub_item_title.setText(reportItemPrevenBean.getDeviceName());
                } else {
                    tv_assets_type.setVisibility(View.GONE);
                    iv_sub_item_right.setVisibility(View.GONE);
                    tv_sub_item_title.setText(reportItemPrevenBean.getCatalogName());
                }

                // The header string goes first so it renders as row 0 above the contents.
                mList.add("保养内容");
                List<ReportItemPrevenBean.PreventContentsBean> preventContentsBeans = reportItemPrevenBean.getPreventContents();
                mList.addAll(preventContentsBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.ll_device})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.ll_device:
                // Before the response arrives, or when scopeType is not 0, the device row does
                // nothing.
                if (reportItemPrevenBean == null || reportItemPrevenBean.getScopeType() != 0) {
                    return;
                }
                startActivity(new Intent(this, DeviceDetailActivity.class)
                        .putExtra("assetId", reportItemPrevenBean.getDeviceId())
                        .putExtra("systemId", reportItemPrevenBean.getSystemId()));
                break;
        }
    }

    @Override
    public void onFail(Object data, String val) {

    }

    private void initListener() {

    }
    /**
     * Shared between initView, which hands imageBeans to this adapter, and showData, which fills
     * it.
     */
    ImageRecyclerViewAdapter imageAdapter;
    ArrayList<ImageBean> imageBeans = new ArrayList<>();
    private String images = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenancecontentreport_detail;
    }
}

/*
 * Shows the repair and test reports of one order, with their photos and fee breakdown, and reloads
 * them on pull-to-refresh or on a matching EventBus message. init() takes the presenter, reads the
 * order id and hide flag from the launching Intent, wires four RecyclerViews to adapters that
 * share this activity's backing lists, then asks the presenter for data. Results come back through
 * showData under the tag reportList, which refills those lists in place, notifies the adapters and
 * toggles section and fee-row visibility. Both showData and onFail stop any running refresh
 * animation.
 */
package online.melvelor.worker.ui.activity.order;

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
import java.util.Arrays;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderReportReportListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ReportListPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.ReportRepairTestAdapter;
import online.melvelor.worker.ui.contract.ReportListContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the view handed to ReportListPresenter and as the host of the BindView fields,
 * which OrderReportListActivity_ViewBinding fills by id.
 */
public class OrderReportListActivity extends BaseMvpActivity<ReportListPresenter,ReportListContract.IReportListView> implements ReportListContract.IReportListView{
    private ReportListPresenter presenter;
    @BindView(R.id.tv_title)  TextView tv_title;
    @BindView(R.id.swipe_refresh_layout) SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.rv_repair_report) RecyclerView rv_repair_report;
    @BindView(R.id.rv_repair_report_image) RecyclerView rv_repair_report_image;
    @BindView(R.id.rv_repair_test) RecyclerView rv_repair_test;  //测试
    @BindView(R.id.rv_repair_test_image) RecyclerView rv_repair_test_image; //测试照片
    @BindView(R.id.ll_report_test_pay) LinearLayout ll_report_test_pay;
    @BindView(R.id.tv_report_test_pay) TextView tv_report_test_pay;
    @BindView(R.id.tv_report_zhi_bao_qi) TextView tv_report_zhi_bao_qi;
    @BindView(R.id.view_report_line1) View view_report_line1;

    @BindView(R.id.ll_report_repair) LinearLayout ll_report_repair;
    @BindView(R.id.ll_report_test) LinearLayout ll_report_test;
    @BindView(R.id.ll_report_price) LinearLayout ll_report_price;


    @BindView(R.id.rl_report_price_repair) RelativeLayout rl_report_price_repair;
    @BindView(R.id.tv_report_price_repair) TextView tv_report_price_repair;
    @BindView(R.id.rl_report_price_test) RelativeLayout rl_report_price_test;
    @BindView(R.id.tv_report_price_test) TextView tv_report_price_test;
    @BindView(R.id.rl_report_price_equipment) RelativeLayout rl_report_price_equipment;
    @BindView(R.id.tv_report_price_equipment) TextView tv_report_price_equipment;
    @BindView(R.id.rl_report_price_areward) RelativeLayout rl_report_price_areward;
    @BindView(R.id.tv_report_price_areward) TextView tv_report_price_areward;
    @BindView(R.id.tv_report_price_all) TextView tv_report_price_all;
    @BindView(R.id.tv_repair_test_remark) TextView tv_repair_test_remark;
    @BindView(R.id.tv_repair_report_remark) TextView tv_repair_report_remark;

    /**
     * Backing lists handed to the adapters in initView; showData clears and refills these same
     * instances, so the adapters see new rows without being recreated.
     */
    private List<OrderReportReportListBean.ReportListBean.ItemsBean> reportTestList = new ArrayList<>();
    private List<OrderReportReportListBean.ReportListBean.ItemsBean> reportRepairList = new ArrayList<>();
    private List<ImageBean> reportRepairImageList = new ArrayList<>();
    private List<ImageBean> reportTestImageList = new ArrayList<>();
    private ReportRepairTestAdapter repair_testAdapter,repair_reportAdapter;
    private ImageRecyclerViewAdapter repair_test_imageAdapter,repair_report_imageAdapter;
    /**
     * 订单id
     */
    private int orderId;
    /**
     * When true, the fee block and the unpaid-amount row stay hidden whatever the data says, and
     * the flag is also passed to both report adapters.
     */
    private boolean isHide;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    /**
     * Collects each fee item that passes through showData.
     */
    List<OrderReportReportListBean.FeeListBean> priceBeans = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_orderreportlist;
    }

    @Override
    protected ReportListPresenter CreatePresenter() {
        return new ReportListPresenter();
    }

    /**
     * Order matters here: the presenter must exist before initData calls it, and initView must
     * read the Intent extras before initData sends orderId.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();//初始化界面
        initData();//获取数据
        initListener();//设置监听
    }


    private void initView() {
        // orderId falls back to -1 when the extra is absent; if there is no Intent at all it keeps
        // its field default of 0 and isHide stays false.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId",-1);
            isHide = getIntent().getBooleanExtra("ishide",false);
        }
        tv_title.setText("报告列表");
        rv_repair_report.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapters get isHide and orderId at construction, so the extras must be read first;
        // the third argument is 1 for the repair list and 0 for the test list, the same values
        // showData checks in formType.
        repair_reportAdapter = new ReportRepairTestAdapter(this, reportRepairList, 1,isHide,orderId);
        rv_repair_report.setAdapter(repair_reportAdapter);
        MyLinearLayoutManager lineImageLayoutManager = new MyLinearLayoutManager(this);
        // Photo strips are laid out horizontally, while the item lists set no orientation.
        lineImageLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rv_repair_report_image.setLayoutManager(lineImageLayoutManager);
        repair_report_imageAdapter = new ImageRecyclerViewAdapter(this, reportRepairImageList, false, false);
        rv_repair_report_image.setAdapter(repair_report_imageAdapter);

        rv_repair_test.setLayoutManager(new MyLinearLayoutManager(this));
        repair_testAdapter = new ReportRepairTestAdapter(this, reportTestList, 0,isHide,orderId);
        rv_repair_test.setAdapter(repair_testAdapter);
        MyLinearLayoutManager lineImageLayoutManager1 = new MyLinearLayoutManager(this);
        lineImageLayoutManager1.setOrientation(LinearLayout.HORIZONTAL);
        rv_repair_test_image.setLayoutManager(lineImageLayoutManager1);
        repair_test_imageAdapter = new ImageRecyclerViewAdapter(this, reportTestImageList, false, false);
        rv_repair_test_image.setAdapter(repair_test_imageAdapter);
    }

    protected void initData() {
        // Requests the report list for the current orderId; showData only acts on a result tagged
        // reportList.
        presenter.reportList(this,orderId);
    }

    private void initListener() {
        // Only pull-down refresh is used: load-more is turned off, and each refresh re-runs the
        // full request.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshView) {
                initData();
            }
        });
    }

    @Override
    public void showData(Object data, String tag) {
        // Stops the refresh animation first, so it ends even when the tag does not match.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (TextUtils.equals("reportList", tag)){
            BaseEntity baseEntity = (BaseEntity) data;
            OrderReportReportListBean bean = (OrderReportReportListBean) baseEntity.getData();
            List<OrderReportReportListBean.ReportListBean> reportList = bean.getReportList();
            // Both sections start hidden and are shown only if a report of that kind is present,
            // so a section missing from a new response disappears.
            ll_report_test.setVisibility(View.GONE);
            ll_report_repair.setVisibility(View.GONE);
            // A report with formType 0 fills the test section and any other formType fills the
            // repair section; if two reports map to one section, the later one replaces the
            // earlier one's items, note and photos, because the lists are cleared each time.
            for (int i = 0; i < reportList.size(); i++) {
                OrderReportReportListBean.ReportListBean reportListBean = reportList.get(i);
                if (reportListBean.getFormType() == 0){
                    ll_report_test.setVisibility(View.VISIBLE);
                    List<OrderReportReportListBean.ReportListBean.ItemsBean> items = reportListBean.getItems();
                    reportTestList.clear();
                    reportTestList.addAll(items);
                    repair_testAdapter.notifyDataSetChanged();
                    tv_repair_test_remark.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(reportListBean.getNote())){
                        tv_repair_test_remark.setText("处理结果：" + reportListBean.getNote());
                    }else{
                        tv_repair_test_remark.setText("未添加处理结果");
                    }
                    // Images arrive as one comma-separated string: "a.jpg,b.jpg" becomes two
                    // ImageBeans of type 1 whose image and skil URLs both hold that piece. A null
                    // or empty string yields an empty list, which still clears earlier photos
                    // below. String.split drops trailing empty pieces but keeps inner ones, so
                    // "a,,b" gives three beans.
                    String imageStrs = reportListBean.getImages();
                    List<ImageBean> imageBeans = new ArrayList<>();
                    if(!TextUtils.isEmpty(imageStrs)){
                        List<String> strs = Arrays.asList(imageStrs.split(","));
                        for (int j = 0; j < strs.size(); j++) {
                            ImageBean imageBean = new ImageBean();
                            String s = strs.get(j);
                            imageBean.setType(1);
                            imageBean.setImageUrl(s);
                            imageBean.setSkilUrl(s);
                            imageBeans.add(imageBean);
                        }
                    }
                    reportTestImageList.clear();
                    reportTestImageList.addAll(imageBeans);
                    repair_test_imageAdapter.notifyDataSetChanged();
                }else{
                    ll_report_repair.setVisibility(View.VISIBLE);
                    // Only repair reports set this label; the warranty time goes through
                    // TimeUtils.formatDate with the pattern yyyy-MM-dd HH:mm.
                    tv_report_zhi_bao_qi.setText(String.format("质保期截至：%s", TimeUtils.formatDate(reportListBean.getWarrantyTime(),"yyyy-MM-dd HH:mm")));
                    List<OrderReportReportListBean.ReportListBean.ItemsBean> items = reportListBean.getItems();
                    reportRepairList.clear();
                    reportRepairList.addAll(items);
                    repair_reportAdapter.notifyDataSetChanged();
                    tv_repair_report_remark.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(reportListBean.getNote())){
                        tv_repair_report_remark.setText("处理结果：" + reportListBean.getNote());
                    }else{
                        tv_repair_report_remark.setText("未添加处理结果");
                    }
                    String imageStrs = reportListBean.getImages();
                    List<ImageBean> imageBeans = new ArrayList<>();
                    if(!TextUtils.isEmpty(imageStrs)){
                        List<String> strs = Arrays.asList(imageStrs.split(","));
                        for (int j = 0; j < strs.size(); j++) {
                            ImageBean imageBean = new ImageBean();
                            String s = strs.get(j);
                            imageBean.setType(1);
                            imageBean.setImageUrl(s);
                            imageBean.setSkilUrl(s);
                            imageBeans.add(imageBean);
                        }
                    }
                    reportRepairImageList.clear();
                    reportRepairImageList.addAll(imageBeans);
                    repair_report_imageAdapter.notifyDataSetChanged();
                }
            }
            // Reads the fee list from the same response object, cast again.
            List<OrderReportReportListBean.FeeListBean> feeList = ((OrderReportReportListBean) baseEntity.getData()).getFeeList();
            // The fee block and its divider line are hidden together when the list is null, empty
            // or isHide is set.
            if(feeList == null || feeList.size() == 0 || isHide){//隐藏或者没数据
                ll_report_price.setVisibility(View.GONE);
                view_report_line1.setVisibility(View.GONE);
            }else{
                ll_report_price.setVisibility(View.VISIBLE);
                view_report_line1.setVisibility(View.VISIBLE);
            }
            // All four fee rows are reset to hidden, so only fee types present in this response
            // are shown.
            rl_report_price_repair.setVisibility(View.GONE);
            rl_report_price_test.setVisibility(View.GONE);
            rl_report_price_equipment.setVisibility(View.GONE);
            rl_report_price_areward.setVisibility(View.GONE);

            long allFee = 0;
            long surePayFee = 0;
            String payText  = "";
            // For each fee, payText comes from payState: 0, 1 and 2 each have their own label, and
            // any other value gets the last one. A fee whose type is not 0, 1, 2 or 4 still counts
            // toward the total but shows no row; two fees of one type leave the later one's text
            // in that row.
            if (feeList != null) {
            for (OrderReportReportListBean.FeeListBean feeListBean:  feeList) {
                priceBeans.add(feeListBean);
                // surePayFee sums only payState 0 fees, while allFee sums all of them; for fees
                // 5000 with payState 0 and 2000 with payState 1, allFee is 7000 and surePayFee is
                // 5000.
                if (feeListBean.getPayState() == 0){
                    surePayFee += feeListBean.getFee();
                }
                allFee += feeListBean.getFee();
                    if (feeListBean.getPayState() == 0) {
                        payText = "(未支付)";
                    }else if(feeListBean.getPayState() == 1){
                        payText = "(已支付)";
                    }else if(feeListBean.getPayState() == 2){
                        payText = "(已付款)";
                    }else {
                        payText = "(已退款)";
                    }
                if (feeListBean.getFeeType() == 1){ //维修费
                    rl_report_price_repair.setVisibility(View.VISIBLE);
                    // Each row shows the result of passing the fee and 100 to
                    // StrUtil.LongDivision, after the yuan sign and followed by that fee's own
                    // payText.
                    tv_report_price_repair.setText(String.format("￥%s%s", StrUtil.LongDivision(feeListBean.getFee(),100),payText));
                }else if(feeListBean.getFeeType() == 2){ //检测费
                    rl_report_price_test.setVisibility(View.VISIBLE);
                    tv_report_price_test.setText(String.format("￥%s%s", StrUtil.LongDivision(feeListBean.getFee(),100),payText));
                }else if(feeListBean.getFeeType() == 0){ //设备费
                    rl_report_price_equipment.setVisibility(View.VISIBLE);
                    tv_report_price_equipment.setText(String.format("￥%s%s", StrUtil.LongDivision(feeListBean.getFee(),100),payText));
                }else if(feeListBean.getFeeType() == 4){ //酬劳
                    rl_report_price_areward.setVisibility(View.VISIBLE);
                    tv_report_price_areward.setText(String.format("￥%s%s", StrUtil.LongDivision(feeListBean.getFee(),100),payText));
                }
            }
            }

            // The total is set even when the fee block is hidden, and it is 0 when feeList is
            // null.
            tv_report_price_all.setText(String.format("￥%s", StrUtil.LongDivision(allFee,100)));

            // The unpaid row appears only when the payState 0 sum is nonzero and isHide is false;
            // its text is set either way.
            if (surePayFee != 0 && !isHide) {
                ll_report_test_pay.setVisibility(View.VISIBLE);
            }else{
                ll_report_test_pay.setVisibility(View.GONE);
            }
            tv_report_test_pay.setText(String.format("￥%s", StrUtil.LongDivision(surePayFee,100)));

        }
    }

    @Override
    public void onFail(Object data, String tag) {
        // A failed request only stops the refresh animation, and the data already shown stays on
        // screen.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
    }

    /**
     * Runs on the main thread because it may reload the views; only an event with type 1 and
     * position 2 calls initData, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        int type = event.getType();
        int position = event.getPosition();
        switch (type) {
            case 1:
                switch (position){
                    case 2:
                        initData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the left title-bar area is bound here, and tapping it closes the screen.
     */
    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one maintenance report item read-only: the item id, viewer role and a title arrive as
 * intent extras, and the presenter is asked to load the item. The result comes back through
 * showData under the tag "viewReportItem", which fills the fault category, costs, brand and model,
 * notes, photos, and the faulty and replacement device cards. The viewer role (repairUserIdType)
 * decides two things: whether the device cards and the repair-history link open other screens, and
 * whether the money rows are shown at all. The loaded faulty device (dataBean) is kept so the
 * history link can pass its id along later.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ViewReportItemBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceReportItemDetailActivityPresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.ui.activity.DeviceReplaceDetailActivity;
import online.melvelor.worker.ui.adapter.MaintenanceViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceReportItemDetailActivityContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * Acts as the view side of its MVP contract, so the presenter delivers loaded data to showData and
 * errors to onFail.
 */
public class MaintenanceReportItemDetailActivity extends BaseMvpActivity<MaintenanceReportItemDetailActivityPresenter, MaintenanceReportItemDetailActivityContract.IMaintenanceReportItemDetailActivityView> implements MaintenanceReportItemDetailActivityContract.IMaintenanceReportItemDetailActivityView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_assets_type)
    TextView tv_assets_type;
    @BindView(R.id.assets_name)
    TextView assets_name;
    @BindView(R.id.searchname)
    TextView searchname;
    @BindView(R.id.tv_number_bianhao)
    TextView tv_number_bianhao;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.assets_name_replace)
    TextView assets_name_replace;
    @BindView(R.id.searchname_replace)
    TextView searchname_replace;
    @BindView(R.id.tv_number_replace)
    TextView tv_number_replace;
    @BindView(R.id.icon_replace)
    ImageView icon_replace;
    @BindView(R.id.tv_area_replace)
    TextView tv_area_replace;
    @BindView(R.id.tv_address_replace)
    TextView tv_address_replace;
    @BindView(R.id.assets_ll)
    LinearLayout ll;//故障资产布局
    @BindView(R.id.ll_replace)
    LinearLayout ll_replace;//换新资产布局
    @BindView(R.id.tv_assetsname_detail)
    EditText tv_assetsname_detail;//故障类别
    @BindView(R.id.tv_processing_method)
    TextView tv_processing_method;//处理方式
    @BindView(R.id.ll_pp_detail)
    RelativeLayout ll_pp_detail;//品牌
    @BindView(R.id.ll_xh_detail)
    RelativeLayout ll_xh_detail;//型号
    @BindView(R.id.tv_pinpai_detail)
    TextView tv_pinpai_detail;
    @BindView(R.id.tv_xinghao_detail)
    TextView tv_xinghao_detail;
    @BindView(R.id.ll_labor_cost)
    RelativeLayout ll_labor_cost;//人工费
    @BindView(R.id.ll_price_cailiao)
    LinearLayout ll_price_cailiao;//材料
    @BindView(R.id.tv_labor_cost)
    TextView tv_labor_cost;//人工费数额
    @BindView(R.id.tv_number)
    TextView tv_number;//数量
    @BindView(R.id.tv_price_cailiao)
    TextView tv_price_cailiao;//材料的总价
    @BindView(R.id.ll_equipment_cost)
    RelativeLayout ll_equipment_cost;//设备费
    @BindView(R.id.tv_equipment_cost_hint)
    TextView tv_equipment_cost_hint;//单价的hint
    @BindView(R.id.tv_equipment_cost)
    TextView tv_equipment_cost;//设备费数额
    @BindView(R.id.tv_jieguo)
    TextView tv_jieguo;//处理结果
    @BindView(R.id.tv_question)
    TextView tv_question;//故障描述
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    @BindView(R.id.ll_number_detail)
    RelativeLayout ll_number_detail;
    @BindView(R.id.ll_price_total)
    LinearLayout ll_price_total;
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;//总价
    @BindView(R.id.tv_report_history)
    TextView tv_report_history;//维修记录
    @BindView(R.id.ll_jiafang_yifag)
    RelativeLayout ll_jiafang_yifag;//甲方一方
    @BindView(R.id.tv_jiafang_yifag)
    TextView tv_jiafang_yifag;
    @BindView(R.id.iv_equiment_delete)
    ImageView iv_equiment_delete;//删除图标



    /**
     * Cached from getPresenter() in init so that initData and other methods can make calls without
     * looking it up again.
     */
    private MaintenanceReportItemDetailActivityPresenter presenter;

    /**
     * Read from the "repairUserIdType" extra, which defaults to 0 when missing, so a caller that
     * omits it gets the manager view with all cost rows and links enabled.
     */
    private int repairUserIdType;//0：管理方，1：服务方
    /**
     * Read from the "itemId" extra, with -1 when absent, and sent unchanged to the presenter in
     * initData.
     */
    private int itemId;
    /**
     * Photo entries handed to the adapter; showData appends one entry per image path and then
     * calls notifyDataSetChanged so the horizontal list redraws.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    private MaintenanceViewAdapter adapter;
    /**
     * Only its last two characters are shown, as the processing method.
     */
    private String title;
    /**
     * Stays null until showData receives an asset device, and the repair-history click does
     * nothing while it is null.
     */
    private ViewReportItemBean.AssetDeviceBean dataBean;

    private int assetId = -1;//设备id
    private int platformCategoryId = -1;//系统id


    @Override
    protected MaintenanceReportItemDetailActivityPresenter CreatePresenter() {
        return new MaintenanceReportItemDetailActivityPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_item_detail_maintenance;
    }

    /**
     * Order matters: the presenter must be stored before initData uses it, and initView must read
     * itemId from the intent before initData sends it.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    /**
     * Sets the title, reads the intent extras and sets up the photo list; the delete icon is
     * hidden because this screen only displays the item.
     */
    protected void initView() {
        tv_title.setText("报告项详情");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            repairUserIdType = getIntent().getIntExtra("repairUserIdType", 0);
            itemId = getIntent().getIntExtra("itemId", -1);
            title = getIntent().getStringExtra("title");
        }

        iv_equiment_delete.setVisibility(View.GONE);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MaintenanceViewAdapter(this, imageBeans, true,false);
        image_recyclerview.setAdapter(adapter);
    }

    /**
     * Requests the report item by id; the response is handled by showData with tag
     * "viewReportItem".
     */
    private void initData() {
        presenter.viewReportItem(this,itemId);
    }

    /**
     * Back closes the screen; the history label opens DeviceHistoryActivity for the loaded faulty
     * device.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.tv_report_history})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout://返回键
                finish();
                break;
            case R.id.tv_report_history: //设备维修记录
                String deviceName;
                // Strips any bracketed suffix from the shown device name, e.g. "Pump A [2]"
                // becomes "Pump A", before passing it as deviceName.
                if (assets_name.getText().toString().contains("[")) {
                    String substring = assets_name.getText().toString().substring(0,
                            assets_name.getText().toString().indexOf("["));
                    deviceName = substring.trim();
                } else {
                    deviceName = assets_name.getText().toString().trim();
                }
                // No device has been loaded yet, so there is no id to send and the click is
                // ignored.
                if (dataBean == null) {
                    break;
                }
                startActivity(new Intent(this, DeviceHistoryActivity.class)
                        .putExtra("deviceId",String.valueOf(dataBean.getId()))
                        .putExtra("deviceName", deviceName));
                break;
        }
    }


    /**
     * Only the "viewReportItem" tag is handled; any other tag leaves the screen unchanged. The
     * object is cast without a check, so the presenter must send a BaseEntity of
     * ViewReportItemBean for this tag.
     */
    @Override
    public void showData(Object object, String TAG) {
        if (TextUtils.equals("viewReportItem", TAG)) {
            BaseEntity<ViewReportItemBean> baseEntity = (BaseEntity<ViewReportItemBean>) object;

            //故障类别
            tv_assetsname_detail.setText(baseEntity.getData().getCatalogName());

            //处理方式
            if (!TextUtils.isEmpty(title)) {
                // Takes the final two characters of the title extra; for a four-character title
                // "abcd" the text becomes "cd". An empty or null title leaves the field as it is.
                tv_processing_method.setText(title.substring(title.length()-2));
            }

            //人工费
            long fee =0;
            // An empty or null fee counts as 0; otherwise the string is parsed as a long and
            // passed to StrUtil.LongDivision with 100 for display.
            if(!TextUtils.isEmpty(baseEntity.getData().getFee())){
                fee =Long.parseLong(baseEntity.getData().getFee());
            }
            // The labor row appears only for a positive fee; a fee of 0 or less hides it.
            if (fee > 0) {
                tv_labor_cost.setText("￥" +StrUtil.LongDivision(fee,100));
                ll_labor_cost.setVisibility(View.VISIBLE);
            }else{
                ll_labor_cost.setVisibility(View.GONE);
            }

            //材料数量及单价

            long devicePrice =0;
            if(!TextUtils.isEmpty(baseEntity.getData().getDevicePrice())){
                devicePrice =Long.parseLong(baseEntity.getData().getDevicePrice());
            }
            // With amount 3 and devicePrice "250", the number row reads "3" plus the unit, and
            // priceTotal 750 goes to LongDivision with 100. When the amount is 0 or less, both
            // texts keep their layout defaults.
            if(baseEntity.getData().getAmount() >0){//数量
                tv_number.setText(String.format("%d %s",baseEntity.getData().getAmount(),
                        baseEntity.getData().getUnit()));

                //材料总价
                long priceTotal = baseEntity.getData().getAmount()*devicePrice;
                tv_price_cailiao.setText(String.format("￥ %s",StrUtil.LongDivision(priceTotal,100)));
            }
            //设备费
            if(devicePrice > 0){
                // Shown only for a positive parsed device price, with the "元" suffix instead of
                // the "￥" prefix used elsewhere.
                ll_equipment_cost.setVisibility(View.VISIBLE);
                tv_equipment_cost.setText(StrUtil.LongDivision(devicePrice,100) + " 元");
            }else{
                ll_equipment_cost.setVisibility(View.GONE);
            }


            //品牌和型号
            if(TextUtils.isEmpty(baseEntity.getData().getDeviceBoard())){
                // An empty brand hides the brand, model and number rows together, even if a model
                // value is present.
                ll_xh_detail.setVisibility(View.GONE);
                ll_pp_detail.setVisibility(View.GONE);
                ll_number_detail.setVisibility(View.GONE);
            }else{
                tv_pinpai_detail.setText(baseEntity.getData().getDeviceBoard());
                tv_xinghao_detail.setText(baseEntity.getData().getDeviceModel());
                ll_xh_detail.setVisibility(View.VISIBLE);
                ll_pp_detail.setVisibility(View.VISIBLE);
                ll_number_detail.setVisibility(View.VISIBLE);
            }

            // Shown only when the role is non-null and the item type is 1; a role of 1 reads as
            // the service side, and any other value reads as the management side.
            if(baseEntity.getData().isPreparationRole() != null && baseEntity.getData().getType() ==1){
                tv_jiafang_yifag.setText(baseEntity.getData().isPreparationRole()==1? "服务方":"管理方");
                ll_jiafang_yifag.setVisibility(View.VISIBLE);
            }else{
                ll_jiafang_yifag.setVisibility(View.GONE);
            }
            //总价
            if((TextUtils.isEmpty(baseEntity.getData().getDevicePrice()) || TextUtils.equals("0",baseEntity.getData().getDevicePrice()))
                    && (TextUtils.isEmpty(baseEntity.getData().getFee()) || TextUtils.equals("0",baseEntity.getData().getFee()))){
                // Hidden only when price and fee are each empty or exactly "0". The check compares
                // strings, so a value such as "00" still shows the total row.
                ll_price_total.setVisibility(View.GONE);
            }else{
                ll_price_total.setVisibility(View.VISIBLE);

                // With both values present, price 250, amount 3 and fee 500 give 250*3+500 = 1250,
                // passed to LongDivision with 100. A missing price uses the fee alone, and a
                // missing fee uses price times amount.
                if(!TextUtils.isEmpty(baseEntity.getData().getDevicePrice()) && !TextUtils.isEmpty(baseEntity.getData().getFee())){
                    long sum =Long.parseLong(baseEntity.getData().getDevicePrice())*baseEntity.getData().getAmount()+
                            Long.parseLong(baseEntity.getData().getFee());
                    tv_price_total.setText(String.format("￥  %s",StrUtil.LongDivision(sum,100)));
                }else  if(TextUtils.isEmpty(baseEntity.getData().getDevicePrice()) && !TextUtils.isEmpty(baseEntity.getData().getFee())){
                    long sum =Long.parseLong(baseEntity.getData().getFee());
                    tv_price_total.setText(String.format("￥  %s",StrUtil.LongDivision(sum,100)));
                }else  if(!TextUtils.isEmpty(baseEntity.getData().getDevicePrice())){
                    long sum =Long.parseLong(baseEntity.getData().getDevicePrice())*baseEntity.getData().getAmount();
                    tv_price_total.setText(String.format("￥  %s",StrUtil.LongDivision(sum,100)));
                }
            }



            //若存在材料单价，则展示材料模块（包含数量单价等信息），否则隐藏
            if((TextUtils.isEmpty(baseEntity.getData().getDevicePrice()) || TextUtils.equals("0",baseEntity.getData().getDevicePrice()))){
                // Uses the same empty-or-"0" test as the total, so the material block (count and
                // unit price) is visible only when a device price exists.
                ll_price_cailiao.setVisibility(View.GONE);
            }else{
                ll_price_cailiao.setVisibility(View.VISIBLE);
                // Relabels the equipment cost row as a unit price whenever the material block is
                // shown.
                tv_equipment_cost_hint.setText("单价");
            }

            //处理结果
            if(!TextUtils.isEmpty(baseEntity.getData().getNote())){
                tv_jieguo.setText(baseEntity.getData().getNote());
            }else{
                tv_jieguo.setText("未添加处理备注");
            }

            //故障描述
            if(!TextUtils.isEmpty(baseEntity.getData().getProblemNote())){
                tv_question.setText(baseEntity.getData().getProblemNote());
            }else{
                tv_question.setText("暂无描述");
            }

            // The images field is a comma-separated list, so "a.jpg,b.jpg" becomes two ImageBean
            // entries with an empty second argument. An empty field hides the photo list instead.
            String imageUrl = baseEntity.getData().getImages();
            if (TextUtils.isEmpty(imageUrl)) {
                image_recyclerview.setVisibility(View.GONE);
            } else {
                String[] input = imageUrl.split(",");
                for (int i = 0; i < input.length; i++) {
                    imageBeans.add(new ImageBean(input[i], ""));
                }
                adapter.notifyDataSetChanged();
            }


            //故障资产
            if (baseEntity.getData().getAssetDevice() != null) {//资产信息
                ll.setVisibility(View.VISIBLE);
                dataBean = baseEntity.getData().getAssetDevice();
                // A working status of 1 shows green "运行中"; any other value shows red "维修中".
                // Calling mutate() gives this view its own copy of the background drawable, so
                // recoloring it does not change other views that share the same drawable resource.
                if (dataBean.getWorkingStatus() != 1) {
                    GradientDrawable myGrad = (GradientDrawable) tv_assets_type.getBackground().mutate();
                    myGrad.setColor(getResources().getColor(R.color.color_FF0E0E));
                    tv_assets_type.setText("维修中");
                } else {
                    GradientDrawable myGrad = (GradientDrawable) tv_assets_type.getBackground().mutate();
                    myGrad.setColor(getResources().getColor(R.color.color_10BD14));
                    tv_assets_type.setText("运行中");
                }
                if(!TextUtils.isEmpty(dataBean.getName())){
                    // The name is set only when non-empty, with its width capped at dip2px(150),
                    // so an empty name keeps the layout text that the history link later reads.
                    assets_name.setMaxWidth(LKCommonUtil.dip2px( 150));
                    assets_name.setText(dataBean.getName());
                }
                // The catalog name is shown here as well as in the fault category field, and the
                // replacement card reuses it.
                searchname.setText(baseEntity.getData().getCatalogName());
                tv_number_bianhao.setText(dataBean.getSequenceNum());
                if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                    tv_area.setText(dataBean.getAreaName());
                } else {
                    tv_area.setText("暂无区域");
                }
                tv_address.setText(dataBean.getAddress());
                // With several comma-separated media paths only the first is loaded; an empty path
                // still calls the loader with just the MEDIA_URL prefix.
                if (!TextUtils.isEmpty(dataBean.getMediaUrl())) {
                    if (dataBean.getMediaUrl().contains(",")) {
                        String[] mediaUrl = dataBean.getMediaUrl().split(",");
                        PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + mediaUrl[0], icon, R.mipmap.icon_report_enty);
                    } else {
                        PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + dataBean.getMediaUrl(), icon, R.mipmap.icon_report_enty);
                    }
                } else {
                    PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + dataBean.getMediaUrl(), icon, R.mipmap.icon_report_enty);
                }

                //点击故障设备跳转设备管理详情
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A viewer on the service side (type 1) stays on this screen; otherwise
                        // the device id and its platform category id open DeviceDetailActivity.
                        if(repairUserIdType ==1){//服务方进入不跳转
                            return;
                        }
                        startActivity(new Intent(MaintenanceReportItemDetailActivity.this, DeviceDetailActivity.class)
                                .putExtra("assetId",dataBean.getId())
                                .putExtra("systemId",dataBean.getPlatformCategoryId()));
                    }
                });


            } else {
                ll.setVisibility(View.GONE);
            }

            // The replacement device card is filled like the faulty one, but it has no
            // working-status badge and no name-width cap.
            if (baseEntity.getData().getAssetDeviceTmp() != null) {//换新后资产信息
                ll_replace.setVisibility(View.VISIBLE);

                // Declared final so the click listener below can read it after showData returns.
                final ViewReportItemBean.AssetDeviceTmpBean assetDeviceTmpBean = baseEntity.getData().getAssetDeviceTmp();
                assets_name_replace.setText(assetDeviceTmpBean.getName());
                searchname_replace.setText(baseEntity.getData().getCatalogName());
                tv_number_replace.setText(assetDeviceTmpBean.getSequenceNum());
                if (!TextUtils.isEmpty(assetDeviceTmpBean.getAreaName())) {
                    tv_area_replace.setText(assetDeviceTmpBean.getAreaName());
                } else {
                    tv_area_replace.setText("暂无区域");
                }
                tv_address_replace.setText(assetDeviceTmpBean.getAddress());
                if (!TextUtils.isEmpty(assetDeviceTmpBean.getMediaUrl())) {
                    if (assetDeviceTmpBean.getMediaUrl().contains(",")) {//多个媒体地址时取第一个
                        String[] mediaUrl = assetDeviceTmpBean.getMediaUrl().split(",");
                        PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + mediaUrl[0], icon_replace, R.mipmap.icon_report_enty);
                    } else {
                        PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + assetDeviceTmpBean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                    }
                } else {
                    PicUtil.loadRoundImage(this, (ContactApi.MEDIA_URL) + assetDeviceTmpBean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                }

                //点击新设备跳转设备管理详情
                ll_replace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(repairUserIdType ==1){//服务方进入不跳转
                            return;
                        }
                        // Besides the id and system id, this passes the device type and the
                        // catalog name read back from the replacement card's text as "hname".
                        String deviceType =assetDeviceTmpBean.getDeviceType();
                        startActivity(new Intent(MaintenanceReportItemDetailActivity.this, DeviceReplaceDetailActivity.class)
                                .putExtra("assetId",assetDeviceTmpBean.getId())
                                .putExtra("deviceType",deviceType)
                                .putExtra("hname", searchname_replace.getText().toString().trim())
                                .putExtra("systemId",assetDeviceTmpBean.getPlatformCategoryId()));
                    }
                });

            } else {
                ll_replace.setVisibility(View.GONE);
            }


            //管理方显示维修记录和款项，服务方隐藏
            if(repairUserIdType ==0){
                // Runs after all the per-value checks, so it decides these rows last: with
                // repairUserIdType 0 all five are made visible even where an earlier check hid
                // them, and with any other value all five are hidden.
                tv_report_history.setVisibility(View.VISIBLE);
                ll_equipment_cost.setVisibility(View.VISIBLE);
                ll_price_cailiao.setVisibility(View.VISIBLE);
                ll_labor_cost.setVisibility(View.VISIBLE);
                ll_price_total.setVisibility(View.VISIBLE);
            }else{
                tv_report_history.setVisibility(View.GONE);
                ll_equipment_cost.setVisibility(View.GONE);
                ll_price_cailiao.setVisibility(View.GONE);
                ll_labor_cost.setVisibility(View.GONE);
                ll_price_total.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object failMsg, String TAG) {

    }


}

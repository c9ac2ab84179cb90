/*
 * Shows the detail screen for one report item. It reads the item id, page type and hide flag from
 * the launching Intent, asks the presenter for the item, and fills the views when the presenter
 * hands back the result through showData with tag "outItemDetail". The response decides which
 * sections appear: the original device card, the replacement device card, the price rows, the
 * quantity, brand and model rows, and a horizontal image strip. The fields dataBean, assetId,
 * platformCategoryId and deviceType are filled from that response and read later by the click
 * handlers, so taps made before the data arrives see their defaults.
 */
package online.melvelor.worker.ui.activity.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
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
import online.melvelor.worker.bean.OutItemDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ReportItemDetailPresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.ui.activity.DeviceReplaceDetailActivity;
import online.melvelor.worker.ui.adapter.MaintenanceViewAdapter;
import online.melvelor.worker.ui.contract.ReportItemDetailContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 报告项详情
 */

public class ReportItemDetailActivity extends BaseMvpActivity<ReportItemDetailPresenter, ReportItemDetailContract.IReportItemDetailView> implements ReportItemDetailContract.IReportItemDetailView {
    @BindView(R.id.assets_name)
    TextView assets_name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tv_assetsname)
    EditText tv_assetsname;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.iv_equiment_delete)
    ImageView iv_equiment_delete;
    @BindView(R.id.ll_replace)
    LinearLayout ll_replace;
    @BindView(R.id.searchname)
    TextView searchname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_number_bianhao)
    TextView tv_number;
    @BindView(R.id.tv_assets_type)
    TextView tv_assets_type;
    @BindView(R.id.assets_ll)
    LinearLayout ll;
    @BindView(R.id.assets_name_replace)
    TextView assets_name_replace;
    @BindView(R.id.searchname_replace)
    TextView searchname_replace;
    @BindView(R.id.tv_address_replace)
    TextView tv_address_replace;
    @BindView(R.id.tv_area_replace)
    TextView tv_area_replace;
    @BindView(R.id.icon_replace)
    ImageView icon_replace;
    @BindView(R.id.tv_number_replace)
    TextView tv_number_replace;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_jieguo)
    TextView tv_jieguo;
    @BindView(R.id.rgf_price)
    TextView rgf_price;
    @BindView(R.id.tv_report_history)
    TextView tv_report_history;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    /**
     * The title view's id comes from the imkit library's R class, not the app's own R, so the
     * layout must include that library's title bar.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.price_rl)
    RelativeLayout price_rl;
    @BindView(R.id.tv_shuliang)
    TextView tv_shuliang;
    @BindView(R.id.rl_pp)
    RelativeLayout rl_pp;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.rl_xh)
    RelativeLayout rl_xh;
    @BindView(R.id.tv_xinghao)
    TextView tv_xinghao;
    @BindView(R.id.rl_sl)
    RelativeLayout rl_sl;
    @BindView(R.id.rl_ghf)
    RelativeLayout rl_ghf;
    @BindView(R.id.tv_ghf)
    TextView tv_ghf;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.rl_jg)
    RelativeLayout rl_jg;

    private ReportItemDetailPresenter presenter;
    /**
     * Item id taken from the "itemId" extra, or -1 when it is absent. It is sent to outItemDetail
     * as a decimal string.
     */
    private int orderId;
    /**
     * Value of the "type" extra. It is only checked when the item's type is 1, and there it only
     * decides whether tv_ghf gets a label.
     */
    private int pageType = 0;
    private OutItemDetailBean.AssetDeviceBean dataBean;
    private MaintenanceViewAdapter adapter;
    /**
     * When true, the price row rl_jg, the repair price row and the maintenance-history link are
     * all hidden.
     */
    boolean isHide = false;
    /**
     * Stays -1, like platformCategoryId, until a replacement device is in the response. The
     * replacement-card tap sends whatever these fields hold.
     */
    private int assetId = -1;
    private int platformCategoryId = -1;
    private String deviceType;
    /**
     * Backing list for the image strip. showData appends one entry per image path and then
     * notifies the adapter.
     */
    List<ImageBean> imageBeans = new ArrayList<>();

    @Override
    protected ReportItemDetailPresenter CreatePresenter() {
        return new ReportItemDetailPresenter();
    }

    @Override
    protected void init() {
        // The presenter is fetched and initialised before initView, because initView issues the
        // request through it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
    }

    protected void initView() {
        // Without an Intent, the defaults stay in place: -1 for the id, 0 for the type and false
        // for the hide flag.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("itemId", -1);
            pageType = getIntent().getIntExtra("type", 0);
            isHide = getIntent().getBooleanExtra("isHide", false);
        }
        tv_title.setText("报告项详情");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        // The request is sent here. Its result comes back asynchronously through showData or
        // onFail.
        presenter.outItemDetail(this, orderId + "");
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(manager);
        // The adapter is built over imageBeans, so the entries showData adds to that list show up
        // after notifyDataSetChanged.
        adapter = new MaintenanceViewAdapter(this, imageBeans, true, false);
        image_recyclerview.setAdapter(adapter);
    }

    private void initListener() {

        //跳转到更换历史界面
        ll_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the replacement device's id, category and type, together with the catalog
                // name shown on the replacement card, with isShow set to false. A tap before any
                // replacement data arrives sends -1, -1 and a null type.
                startActivity(new Intent(ReportItemDetailActivity.this, DeviceReplaceDetailActivity.class).putExtra("assetId", assetId).putExtra("isShow", false).putExtra("deviceType", deviceType)
                        .putExtra("hname", searchname_replace.getText().toString().trim())
                        .putExtra("systemId", platformCategoryId));
            }
        });
        //跳转到设备实体
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the original device, not the replacement one. dataBean is set from the
                // response; tapping before it arrives does nothing.
                if (dataBean == null) return;
                startActivity(new Intent(ReportItemDetailActivity.this, DeviceDetailActivity.class).putExtra("assetId", dataBean.getId()).putExtra("systemId", dataBean.getPlatformCategoryId()));
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_item_detail;
    }

    @Override
    public void onFail(Object response, String tag) {

    }

    @Override
    public void showData(Object response, String tag) {
        // Only the "outItemDetail" tag is handled, and any other tag is ignored. The response is
        // cast without a check, so the presenter must deliver a BaseEntity of OutItemDetailBean
        // under this tag.
        if (TextUtils.equals("outItemDetail", tag)) {
            BaseEntity<OutItemDetailBean> baseEntity = (BaseEntity<OutItemDetailBean>) response;
            OutItemDetailBean bean = baseEntity.getData();
            tv_assetsname.setText(bean.getTitle());
            iv_equiment_delete.setVisibility(View.GONE);
            // Places the cursor at the end of the title text just set in the editable field.
            tv_assetsname.setSelection(tv_assetsname.getText().toString().length());
            // Shows the last two characters of the title. For example, a 6-character title "Pump
            // A" gives " A".
            if (!TextUtils.isEmpty(bean.getTitle()))
                type.setText(bean.getTitle().substring(bean.getTitle().length() - 2));
            // For type 1, both rl_ghf and rl_jg end up hidden on every path. When pageType is not
            // 1, tv_ghf is also labelled 管理方 for preparation role 0 and 服务方 for any other role.
            if (bean.getType() == 1) {
                if (pageType != 1) {
                    rl_ghf.setVisibility(View.GONE);
                    if (bean.getPreparationRole() == 0) {
                        tv_ghf.setText("管理方");
                        rl_jg.setVisibility(View.GONE);
                    } else {
                        tv_ghf.setText("服务方");
                        rl_jg.setVisibility(View.GONE);
                    }
                } else {
                    rl_ghf.setVisibility(View.GONE);
                    rl_jg.setVisibility(View.GONE);
                }
            }

            // Joins the count and the unit without a space, so count 3 with unit "pcs" reads
            // "3pcs".
            tv_shuliang.setText(String.format("%d%s", bean.getDeviceCount(), bean.getDeviceUnit()));
            tv_pinpai.setText(bean.getDeviceBoard());
            tv_xinghao.setText(bean.getDeviceModel());

            if (isHide) {
                rl_jg.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getDevicePrice())) {
                    // A non-empty device price must be a plain integer string, or parseLong throws
                    // NumberFormatException. The parsed value is passed with 100 to
                    // StrUtil.LongDivision and shown after a yuan sign.
                    tv_jiage.setText("￥ " + StrUtil.LongDivision(Long.parseLong(bean.getDevicePrice()), 100));
                }

            }

            if (!TextUtils.isEmpty(bean.getNote().trim())) {
                tv_jieguo.setText(bean.getNote());
            }
            if (isHide) {
                price_rl.setVisibility(View.GONE);
                tv_report_history.setVisibility(View.GONE);
            } else {
                // The repair price row is hidden when the price is empty or exactly "0". Otherwise
                // it is parsed the same way as the device price and shown.
                if (TextUtils.isEmpty(bean.getRepairPrice()) || TextUtils.equals("0", bean.getRepairPrice()))
                    price_rl.setVisibility(View.GONE);
                else {
                    rgf_price.setText("￥ " + StrUtil.LongDivision(Long.parseLong(bean.getRepairPrice()), 100));
                    price_rl.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(bean.getProblemNote().trim())) {
                tv_question.setText(bean.getProblemNote());
            } else {
                // Placeholder text used when the problem note is blank after trimming.
                tv_question.setText("暂无描述");
            }
            String imaegUrl = bean.getImages();
            if (TextUtils.isEmpty(imaegUrl)) {
                image_recyclerview.setVisibility(View.GONE);
            } else {
                // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg" adds two
                // ImageBean entries, each with an empty second argument. An empty string hides the
                // strip instead.
                String[] split = imaegUrl.split(",");
                for (int i = 0; i < split.length; i++) {
                    imageBeans.add(new ImageBean(split[i], ""));
                }
                adapter.notifyDataSetChanged();
            }
            // The original device card is shown only when the response carries an asset device.
            // Otherwise the card is hidden and dataBean stays null.
            if (bean.getAssetDevice() != null) {//非更换资产新增
                ll.setVisibility(View.VISIBLE);
                // dataBean is set only here. Both the device-card click and the
                // maintenance-history click read dataBean.getId(), so they do nothing until this
                // branch has run.
                dataBean = bean.getAssetDevice();
                // Working status 1 shows green "运行中", and any other value shows red "维修中".
                // mutate() gives this view its own drawable state, so the colour change does not
                // spread to other views that share the same background resource.
                if (dataBean.getWorkingStatus() != 1) { //运行状态
                    ((GradientDrawable) tv_assets_type.getBackground().mutate()).setColor(getResources().getColor(R.color.color_FF0E0E));
                    tv_assets_type.setText("维修中");
                } else {
                    ((GradientDrawable) tv_assets_type.getBackground().mutate()).setColor(getResources().getColor(R.color.color_10BD14));
                    tv_assets_type.setText("运行中");
                }

                // Without a non-empty device name, assets_name keeps its layout text, and the
                // history link later derives its device name from that text.
                if (!TextUtils.isEmpty(dataBean.getName()))
                    assets_name.setText(dataBean.getName());
                searchname.setText(bean.getCatalogName());
                if (!TextUtils.isEmpty(dataBean.getSequenceNum())) {
                    tv_number.setText(dataBean.getSequenceNum());
                } else {
                    tv_number.setText("暂未设置编号");
                }
                if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                    tv_area.setText((dataBean.getAreaName()));
                } else {
                    tv_area.setText("暂无区域");
                }
                if (!TextUtils.isEmpty(dataBean.getAddress())) {
                    tv_address.setText((dataBean.getAddress()));
                } else {
                    tv_address.setText("暂未设置地址");
                }
                //填充图标
                if (!TextUtils.isEmpty(dataBean.getMediaUrl())) {
                    if (dataBean.getMediaUrl().contains(",")) {
                        String[] p = dataBean.getMediaUrl().split(",");
                        PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + p[0], icon, R.mipmap.icon_report_enty);
                    } else {
                        PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), icon, R.mipmap.icon_report_enty);
                    }
                } else {
                    PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), icon, R.mipmap.icon_report_enty);
                }
            } else {
                ll.setVisibility(View.GONE);
            }
            // The replacement card's id, category and type are stored in fields so the ll_replace
            // click listener can forward them.
            if (bean.getAssetDeviceTmp() != null) { //更换资产新增
                ll_replace.setVisibility(View.VISIBLE);
                OutItemDetailBean.AssetDeviceTmpBean beanTmp = bean.getAssetDeviceTmp();
                deviceType = beanTmp.getDeviceType();
                assetId = beanTmp.getId();
                platformCategoryId = beanTmp.getPlatformCategoryId();
                assets_name_replace.setText(beanTmp.getName());
                // Both cards show the same catalog name from the item itself. The replacement-card
                // tap forwards this text as "hname".
                searchname_replace.setText(bean.getCatalogName());
                if (!TextUtils.isEmpty(beanTmp.getSequenceNum())) {
                    tv_number_replace.setText(beanTmp.getSequenceNum());
                } else {
                    tv_number_replace.setText("暂未设置编号");
                }
                if (!TextUtils.isEmpty(beanTmp.getAreaName())) {
                    tv_area_replace.setText((beanTmp.getAreaName()));
                } else {
                    tv_area_replace.setText("暂无区域");
                }
                if (!TextUtils.isEmpty(beanTmp.getAddress())) {
                    tv_address_replace.setText((beanTmp.getAddress()));
                } else {
                    tv_address_replace.setText("暂未设置地址");
                }
                //填充图标
                if (!TextUtils.isEmpty(beanTmp.getMediaUrl())) {
                    if (beanTmp.getMediaUrl().contains(",")) {
                        String[] p = beanTmp.getMediaUrl().split(",");
                        PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + p[0], icon_replace, R.mipmap.icon_report_enty);
                    } else {
                        PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + beanTmp.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);

                    }
                } else {
                    PicUtil.loadRoundImage(ReportItemDetailActivity.this, ContactApi.MEDIA_URL + beanTmp.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                }
            } else {
                ll_replace.setVisibility(View.GONE); //不展示更换历史
                // The quantity row's visibility is only set when there is no replacement device. A
                // count of 0 hides it, and any other count shows it.
                if (bean.getDeviceCount() == 0) { //是否是数量展示
                    rl_sl.setVisibility(View.GONE);
                } else {
                    rl_sl.setVisibility(View.VISIBLE);
                }
            }

            // The brand and model rows are shown only when their values are non-empty, on every
            // response.
            if (TextUtils.isEmpty(bean.getDeviceBoard())) {
                rl_pp.setVisibility(View.GONE);
            } else {
                rl_pp.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(bean.getDeviceModel())) {
                rl_xh.setVisibility(View.GONE);
            } else {
                rl_xh.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * ButterKnife binds this method to the back area and to the maintenance-history link. The two
     * listeners set in initListener are attached separately.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.tv_report_history})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout://退出
                finish();
                break;
            case R.id.tv_report_history://维保历史
                // The device name is the text before the first "[", trimmed. For example, "Pump 2
                // [B1]" becomes "Pump 2", and text without "[" is only trimmed.
                String  name    =  assets_name.getText().toString().contains("[")?assets_name.getText().toString().substring(0,assets_name.getText().toString().indexOf("[")).trim() : assets_name.getText().toString().trim();
                // dataBean is set from the response; tapping before it arrives, or when the
                // report has no asset device, does nothing.
                if (dataBean == null) break;
                // The device id is sent as a string extra, not as an int.
                startActivity(new Intent(this, DeviceHistoryActivity.class).putExtra("deviceId", String.valueOf(dataBean.getId())).putExtra("deviceName",name));
                break;

        }
    }
}

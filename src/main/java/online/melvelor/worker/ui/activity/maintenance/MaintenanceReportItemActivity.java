/*
 * Builds one report item for a maintenance work order and submits it through the presenter. The
 * order passed in the intent seeds the device and catalog ids. Server replies come back through
 * showData, keyed by a request name, and fill in the device card, the parameter chips and the
 * uploaded image list. Event-bus messages from the picker screens replace the chosen catalog,
 * device, replacement device, fault text or parameters. The chosen item type (repair,
 * replace/install, maintain, other) decides which inputs are shown. addReportItem checks those
 * inputs and sends them as one map together with the image paths and the location.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.IntentRequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.DeviceInfoBean;
import online.melvelor.worker.bean.DeviceItemBean;
import online.melvelor.worker.bean.EditDeviceInforbean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.bean.ParmsMainBean;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.EditDeviceInforEventBus;
import online.melvelor.worker.eventbus.EquipmentListEventBus;
import online.melvelor.worker.eventbus.QuestionDetailEventBus;
import online.melvelor.worker.eventbus.ReportItemParmEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceReportItemActivityPresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.ui.activity.DeviceInformationActivity;
import online.melvelor.worker.ui.activity.DeviceReplaceDetailActivity;
import online.melvelor.worker.ui.activity.EquipmentListActivity;
import online.melvelor.worker.ui.activity.ParmsAddActivity;
import online.melvelor.worker.ui.activity.QuestionActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.adapter.MaintenanceViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceReportItemActivityContract;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.PopupWindowOrderUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.BamAutoLineList;
import online.melvelor.worker.view.CashierInputFilter;
import online.melvelor.worker.view.MessageOneButtonDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加报告项
 */
@BindEventBus
public class MaintenanceReportItemActivity extends BaseMvpActivity<MaintenanceReportItemActivityPresenter, MaintenanceReportItemActivityContract.IMaintenanceReportItemActivityView> implements MaintenanceReportItemActivityContract.IMaintenanceReportItemActivityView {
    /**
     * 工作流id
     */
    private int currWorkflowId;
    /**
     * Target id handed to QuestionActivity and, as "pid", to EquipmentListActivity. initView sets
     * it to the device id when the order names a device, otherwise to a catalog id. A catalog pick
     * from AssetsEventBus overwrites it.
     */
    private int id;
    /**
     * 根目录id
     */
    private int catalogRootId;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.icon_replace)
    ImageView icon_replace;
    @BindView(R.id.et_assetsname)
    EditText et_assetsname;
    @BindView(R.id.et_remart_mria)
    EditText et_remart_mria;
    @BindView(R.id.tv_number_bianhao)
    TextView tv_number_bianhao;
    @BindView(R.id.question_details)
    TextView question_details;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_area_replace)
    TextView tv_area_replace;
    @BindView(R.id.tv_address_replace)
    TextView tv_address_replace;
    @BindView(R.id.searchname)
    TextView searchname;
    @BindView(R.id.tv_assets_type)
    TextView tv_assets_type;
    @BindView(R.id.assets_name)
    TextView assets_name;
    @BindView(R.id.assets_name_replace)
    TextView assets_name_replace;
    @BindView(R.id.tv_brand)
    EditText tv_brand;
    @BindView(R.id.tv_number)
    EditText tv_number;
    @BindView(R.id.tv_version)
    EditText tv_version;
    @BindView(R.id.tv_number_replace)
    TextView tv_number_replace;
    @BindView(R.id.searchname_replace)
    TextView searchname_replace;
    @BindView(R.id.ll_pinpai)
    LinearLayout ll_pinpai;
    @BindView(R.id.ll_shuliang)
    LinearLayout ll_shuliang;
    @BindView(R.id.ll_xinghao)
    LinearLayout ll_xinghao;

    /**
     * 故障详情
     */
    @BindView(R.id.report_item)
    RelativeLayout report_item;
    /**
     * 所属系统/设备
     */
    @BindView(R.id.tv_systemname)
    TextView tv_systemname;
    /**
     * 编辑所属系统
     */
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.parms)
    BamAutoLineList parms;
    @BindView(R.id.parms_view)
    View parms_view;
    @BindView(R.id.ll_labor_cost)
    LinearLayout ll_labor_cost;
    @BindView(R.id.tv_labor_cost)
    EditText tv_labor_cost;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bz_num)
    TextView bz_num;
    @BindView(R.id.bz_tv)
    TextView bz_tv;
    @BindView(R.id.rl_tv)
    RelativeLayout rl_tv;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_repair_mria)
    LinearLayout ll_repair_mria;
    @BindView(R.id.ll_replace_mria)
    LinearLayout ll_replace_mria;
    @BindView(R.id.ll_maintain_mria)
    LinearLayout ll_maintain_mria;
    @BindView(R.id.ll_other_mria)
    LinearLayout ll_other_mria;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.ll_replace)
    LinearLayout ll_replace;
    @BindView(R.id.assets_ll)
    LinearLayout assets_ll;
    @BindView(R.id.tv_replace_or_install)
    TextView tv_replace_or_install;
    @BindView(R.id.tv_shebei_xinxi)
    LinearLayout tv_shebei_xinxi;
    @BindView(R.id.rl_equipment_cost)
    LinearLayout rl_equipment_cost;
    @BindView(R.id.tv_equipment_cost)
    EditText tv_equipment_cost;
    /**
     * 管理方、服务方切换
     */
    @BindView(R.id.rgf)
    RelativeLayout rgf;
    @BindView(R.id.rl_ghf_cost)
    LinearLayout rl_ghf_cost;
    @BindView(R.id.tv_ghf)
    TextView tv_ghf;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    private PopupWindow popupWindow;
    private MessageOneButtonDialog messageOneButtonDialog;
    private String catalogRootName;
    private String catalogName;
    /**
     * -1 means no catalog is set. It stays -1 for a type-0 order without a device and is sent as
     * catalogId in the submit map.
     */
    private int catalogId = -1;
    private Integer parentSystemId;
    /**
     * Kept as a string because it goes to the server and to intents as-is. "-1" (or empty) means
     * no device, and initData and AssetsEventBus test for exactly that value. It is parsed with
     * Integer.parseInt wherever an int is needed, so it must stay numeric or empty.
     */
    private String deviceId = "-1";
    /**
     * Item kind chosen in the bottom buttons: 0 repair (the default, matching ll_repair_mria
     * selected in initView), 1 replace/install, 2 maintain, 3 other. It drives field visibility,
     * the title suffix and the submit validation.
     */
    private int type = 0;
    /**
     * 1 after the popup's yes choice (服务方), 0 after the no choice (管理方). The field starts at 0, so
     * 管理方 applies until the popup is used. It is sent unchanged as preparationRole.
     */
    int preparationRole;
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Comma-joined server paths of the uploaded photos; it is the value sent as "images". It is
     * the source of truth from which imageBeans is rebuilt after each upload, and it is rebuilt
     * from imageBeans after a removal.
     */
    private String images = "";
    private MaintenanceViewAdapter adapter;
    private Dialog mPgDialog;
    private int companyId;
    /**
     * System id from the last AssetsEventBus pick. It stays 0 until a pick arrives, and is sent as
     * systemId and put into DeviceInfoBean.
     */
    private int selectSystemId = 0;
    /**
     * Catalog type of the current target; -1 means unknown. Value 1 routes replace/install through
     * the device-information card instead of brand/model/quantity fields. Value 2 labels the
     * action "安装" instead of "更换" and keeps the replace option available for a device marked 维修中.
     */
    private int mType = -1;
    List<ParmsBean> parmsBeans = new ArrayList<>();
    /**
     * Parameter groups last returned through ReportItemParmEventBus, passed back to
     * ParmsAddActivity when its "详细参数" chip is tapped.
     */
    List<ParmsMainBean> currentParmsMainList = new ArrayList<>();
    private MaintenanceOrderDetailBean.BaseInfoBean orderBean;
    private Device.DataBean assetsData;
    /**
     * JSON of a hand-entered replacement device from EditDeviceInforEventBus. It is mutually
     * exclusive with backupDeviceId: each handler that sets one clears the other, and a null or
     * empty value means no hand-entered device.
     */
    private String value;
    /**
     * Count from the selected asset. When it is greater than 0, tapping tv_shebei_xinxi opens the
     * equipment list; otherwise it opens the information form. A reset to -1 means no asset is
     * selected.
     */
    private int backupsAcount = -1;
    /**
     * Id of a replacement device picked from the equipment list. Its presence makes ll_replace
     * open the device detail instead of the edit form, and it satisfies the device-information
     * check in addReportItem.
     */
    private String backupDeviceId = null;
    /**
     * Unit text from the device or catalog. addReportItem turns null into "" so the submit map
     * always holds a string.
     */
    private String unit;
    private MaintenanceReportItemActivityPresenter presenter;

    /**
     * Reads the intent and derives the ids, then sets up the title bar, the image strip, the
     * loading dialog and the role popup. It must run before initData and initListener, because
     * those use deviceId, orderBean and adapter set here.
     */
    protected void initView() {
        // Both money fields share one CashierInputFilter array so their input is restricted the
        // same way before addReportItem parses them as doubles.
        InputFilter[] filters = {new CashierInputFilter()};
        tv_labor_cost.setFilters(filters);
        tv_equipment_cost.setFilters(filters);
        if (getIntent() != null) {
            currWorkflowId = getIntent().getIntExtra("currWorkflowId", -1);
            orderBean = (MaintenanceOrderDetailBean.BaseInfoBean) getIntent().getSerializableExtra("orderBean");
        }
        if (orderBean != null) {
            deviceId = orderBean.getAssetDeviceId();
            // Scope type 0 locks the system/device picker: the arrow is hidden and the name cannot
            // be tapped, so the order's own catalog is kept.
            if (orderBean.getScopeType() == 0) {
                iv_select.setVisibility(View.GONE);
                tv_systemname.setEnabled(false);
            }
            catalogRootName = orderBean.getCatalogName();
            catalogRootId = orderBean.getCatalogRootId();
            companyId = orderBean.getDemandCompanyId();
            int orderType = orderBean.getOrderType();
            parentSystemId = orderBean.getCompanyCatalogId();
            mType = orderBean.getCatalogType();
            // Order type 0 with a real device targets that device id. Without a device it falls
            // back to the order's catalog id and marks catalogId as unset. Order type 1 targets
            // the company catalog id and keeps the catalog id. Other order types leave id at 0.
            if (orderType == 0) {
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.equals("-1", deviceId)) {
                    // Only reached when deviceId is neither empty nor "-1", so parseInt sees a
                    // real id string.
                    id = Integer.parseInt(deviceId);
                } else {
                    id = orderBean.getCatalogId();
                    catalogId = -1;
                }
            } else if (orderType == 1) {
                mType = orderBean.getCatalogType();
                catalogId = orderBean.getCatalogId();
                id = orderBean.getCompanyCatalogId();
            }
        }
        if (!TextUtils.isEmpty(catalogRootName)) {
            tv_systemname.setText(catalogRootName);
        }
        tv_title.setText("添加报告项");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        ll_repair_mria.setSelected(true);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter shares the imageBeans list itself, so every change below mutates that list
        // and then calls notifyDataSetChanged rather than handing the adapter a new list.
        adapter = new MaintenanceViewAdapter(this, imageBeans, true, true);
        image_recyclerview.setAdapter(adapter);
        initImageData();
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        //管理方、服务方
        PopupWindowOrderUtils popupWindowOrderUtils = new PopupWindowOrderUtils();
        popupWindow = popupWindowOrderUtils.initPopupWindow(this);
        // The yes/no callback switches the role. Choosing 管理方 also clears and hides the equipment
        // cost, so no hidden devicePrice is submitted. The popup is dismissed in both branches.
        popupWindowOrderUtils.setOnYesOrNoListener(new PopupWindowOrderUtils.PopupWindowOrderUtilsListener() {
            @Override
            public void OnPopupWindowOrderListener(boolean yesOrNo) {
                if (yesOrNo) {
                    preparationRole = 1;
                    tv_ghf.setText("服务方");
                    rl_equipment_cost.setVisibility(View.VISIBLE);
                } else {
                    preparationRole = 0;
                    tv_ghf.setText("管理方");
                    tv_equipment_cost.setText("");
                    rl_equipment_cost.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Inserts the add-photo placeholder, an ImageBean of type 1 with empty URLs, at index 0, so
     * the add button always sits first in the horizontal strip. The empty URL is what the removal
     * rebuild and showData rely on to tell it apart from real photos.
     */
    private void initImageData() {
        ImageBean imageBean = new ImageBean();
        imageBean.setSkilUrl("");
        imageBean.setImageUrl("");
        imageBean.setType(1);
        imageBeans.add(0, imageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MaintenanceReportItemActivityPresenter CreatePresenter() {
        return new MaintenanceReportItemActivityPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fixed order: the presenter is obtained before initData calls it, and initView must create
     * the adapter before initListener registers on it. The location request is started last so
     * coordinates can be ready by the time addReportItem reads them.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
        new LocationMessageUtil().getLocation(this);

    }

    /**
     * With a real device, deviceItem is requested first; its reply in showData then requests the
     * parameters, so the two calls run in sequence. Without one, the parameters are requested at
     * once for the order's company catalog, with -1 as device id when deviceId is empty.
     */
    private void initData() {
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.equals("-1", deviceId)) {
            presenter.deviceItem(this, deviceId);
        } else {
            // This branch reads orderBean directly, so it relies on the intent having carried an
            // orderBean.
            presenter.assetParameters(orderBean.getCompanyCatalogId(), TextUtils.isEmpty(deviceId) ? -1 : Integer.parseInt(deviceId));
        }
    }

    /**
     * Wires the remark counter, photo removal and the catalog-change dialog. It is also called
     * again from the AssetsEventBus handler to recreate messageOneButtonDialog after its yes
     * button nulled it.
     */
    private void initListener() {
        et_remart_mria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                Log.i("afterTextChanged", edt.toString());
                int lenghts = edt.length();
                // Shows the remark length against 140, e.g. 37 typed characters display as
                // "37/140".
                bz_num.setText(String.valueOf(lenghts) + "/" + "140");
            }
        });
        adapter.setOnItemClickListener(new MaintenanceViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position) {
                // position indexes imageBeans as displayed, placeholder included.
                imageBeans.remove(position);
                images = "";
                String url;
                // The images string is rebuilt from the remaining list. A placeholder's empty URL
                // is left out of the join.
                for (int i = 0; i < imageBeans.size(); i++) {
                    url = imageBeans.get(i).getImageUrl();
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(images)) {
                        images = url;
                    } else {
                        images = images + "," + url;
                    }
                }
                // showData adds no placeholder once 9 photos are present. So after removing one of
                // 9, 8 items remain with a real photo at index 0, and the placeholder is put back.
                // In any other case a placeholder is either still there or was never dropped.
                if (imageBeans.size() == 8 && !TextUtils.isEmpty(imageBeans.get(0).getImageUrl())) {
                    initImageData();
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog warns that changing the system/device clears its tags and fault description.
        // Its yes button dismisses it and drops the reference, which is why the AssetsEventBus
        // handler checks it for null and recreates it via initListener.
        messageOneButtonDialog = new MessageOneButtonDialog(this, "系统设备设施已发生改变，将清空对应标签和服务/故障详细描述！");
        messageOneButtonDialog.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageOneButtonDialog.dismiss();
                messageOneButtonDialog = null;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // The soft input mode is set here, before the layout is inflated, so the keyboard stays
        // hidden when the screen opens even though the form starts with EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_report_item_maintenance;
    }

    @Override
    public void showData(Object object, String url) {
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        if (TextUtils.equals("addReportItemImage", url)) {
            BaseEntity<String> entity = (BaseEntity) object;
            String result = entity.getData();
            // Appends the new server path to the joined list, e.g. images "a.jpg" plus result
            // "b.jpg" gives "a.jpg,b.jpg". A first upload takes the result alone, so the string
            // never starts with a comma.
            if (TextUtils.isEmpty(images)) {
                images = images + result;
            } else {
                images = images + "," + result;
            }
            // imageBeans is rebuilt from the joined string, so it holds one bean per path in
            // upload order and loses the old placeholder. Below 9 photos a new placeholder is
            // inserted at index 0: two paths give three items with the add button first.
            String[] imagePaths = images.split(",");
            imageBeans.clear();
            for (int i = 0; i < imagePaths.length; i++) {
                ImageBean imageBean = new ImageBean(imagePaths[i], "");
                imageBeans.add(imageBean);
            }
            if (imageBeans.size() < 9) {
                initImageData();//有图片就加图片再加入加号图片
            }
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals("addReportItem", url)) {
            // A successful save returns RESULT_OK to the caller and closes the screen.
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals("deviceItem", url)) {
            BaseEntity<DeviceItemBean> entity = (BaseEntity) object;
            DeviceItemBean deviceItemBean = entity.getData();
            // The device's own catalog type replaces the one taken from the order. setDevice reads
            // mType, so it has to be set before that call.
            mType = -1;
            mType = deviceItemBean.getCatalogType();
            unit = deviceItemBean.getUnit();
            setDevice(String.valueOf(deviceItemBean.getId()), deviceItemBean.getName(),
                    deviceItemBean.getSearchName(), deviceItemBean.getSequenceNum(), deviceItemBean.getHierarchicName(),
                    deviceItemBean.getAddress(), deviceItemBean.getPlatformCategoryId(), deviceItemBean.getMediaUrl(), deviceItemBean.getWorkingStatus());
            // Chains the parameter request after the device is known. deviceId was just replaced
            // by the device's id inside setDevice, so parseInt sees the server's numeric id.
            presenter.assetParameters(orderBean.getCompanyCatalogId(), Integer.parseInt(deviceId));
        } else if (TextUtils.equals("assetParameters", url)) {
            // The presenter may hand back a non-list for this request; then the existing chips are
            // left as they are.
            if (object instanceof ArrayList) {//判断object里面的数据是否是ArrayList
                List<ParmsMainBean> parmsMainBeans = (List<ParmsMainBean>) object;
                parmsBeans.clear();
                parms.removeAllViews();
                // Each selected parameter is renamed to "group:name" in place, e.g. group "电压" and
                // name "220V" become "电压:220V". That combined name is what addReportItem later
                // joins into the problem note.
                for (ParmsMainBean parmsMainBean : parmsMainBeans) {
                    for (ParmsBean parmsBean : parmsMainBean.getParmsBeans()) {
                        if (parmsBean.isSelect()) {
                            parmsBean.setParmsName(parmsMainBean.getTitle() + ":" + parmsBean.getParmsName());
                            parmsBeans.add(parmsBean);
                        }
                    }
                }
                // The chip row is shown when any group came back, even if none of its parameters
                // is selected.
                if (parmsMainBeans.size() > 0) {
                    parms.setVisibility(View.VISIBLE);
                } else {
                    parms.setVisibility(View.GONE);
                }
                // With nothing selected, a single unselected "详细参数" chip is the entry point to
                // ParmsAddActivity. Because it is not selected, addReportItem never submits it.
                if (parmsBeans.size() <= 0) {
                    ParmsBean parmsBean = new ParmsBean();
                    parmsBean.setParmsName("详细参数");
                    parmsBeans.add(parmsBean);
                }
                for (int i = 0; i < parmsBeans.size(); i++) {
                    final int finalI = i;
                    View view = getLayoutInflater().inflate(R.layout.auto_parms_item, null);
                    final TextView tv = (TextView) view.findViewById(R.id.tv_item);
                    tv.setText(parmsBeans.get(finalI).getParmsName());
                    ImageView btn = (ImageView) view.findViewById(R.id.btn_remove);
                    // Only a one-chip row changes the button: the "详细参数" chip shows the add icon,
                    // and a lone real parameter has its button hidden. In rows of two or more, the
                    // button is left as the layout defines it.
                    if (parmsBeans.size() > 0&&parmsBeans.size()==1) {
                        if (!parmsBeans.get(0).getParmsName().contains("详细参数")) {
                            btn.setVisibility(View.GONE);
                        } else {
                            btn.setVisibility(View.VISIBLE);
                            if (finalI == parmsBeans.size() - 1) {
                                btn.setImageDrawable(getResources().getDrawable(R.mipmap.add_icon));
                            }
                        }
                    }

                    parms.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps do something only while the row is the single "详细参数"
                            // placeholder: tapping it opens ParmsAddActivity with every group from
                            // this response. Selected parameters listed by the server are
                            // therefore not removable from this row.
                            if (parmsBeans.size() > 0&&parmsBeans.size()==1&&parmsBeans.get(0).getParmsName().contains("详细参数")) {
                                if (tv.getText().equals("详细参数")) {
                                    startActivity(new Intent(MaintenanceReportItemActivity.this, ParmsAddActivity.class).
                                            putExtra("parmsMainBeans", (Serializable) parmsMainBeans));
                                } else {
                                    parmsBeans.get(finalI).setSelect(false);
                                    parms.removeView(view);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the current-device card and adapts the item-type options to the device. It also stores
     * the device id and the parent/platform id that initDeviceInfoBean later reads. mType and type
     * must already be current, because the visibility branches at the top test them.
     */
    private void setDevice(String id, String name, String searchName, String sequenceNum, String hierarchicName, String address, int systemId, String mediaUrl, int workingStatus) {
        assets_name.setMaxWidth(LKCommonUtil.dip2px(170));
        deviceId = id;
        // Only while replace/install is selected: catalog type 1 uses the device-information card,
        // and any other type shows brand, model and quantity inputs instead.
        if (type == 1&&mType==1) {//更换、安装
            tv_shebei_xinxi.setVisibility(View.VISIBLE);
            ll_pinpai.setVisibility(View.GONE);
            ll_xinghao.setVisibility(View.GONE);
            ll_shuliang.setVisibility(View.GONE);
        } else if(type == 1) {
            tv_shebei_xinxi.setVisibility(View.GONE);
            ll_pinpai.setVisibility(View.VISIBLE);
            ll_xinghao.setVisibility(View.VISIBLE);
            ll_shuliang.setVisibility(View.VISIBLE);
        }
        if (mType != 2) {
            tv_replace_or_install.setText("更换");
        } else {
            tv_replace_or_install.setText("安装");
        }
        assets_ll.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            // A device not in working status 1 is marked 维修中 in red. Unless mType is 2,
            // replacement is then hidden and the form is forced back to repair, with the same view
            // state as tapping the repair button. Status 1 shows 运行中 in green and offers
            // replacement again.
            if (workingStatus != 1) {
                ((GradientDrawable) tv_assets_type.getBackground().mutate()).setColor(getResources().getColor(R.color.color_FF0E0E));
                tv_assets_type.setText("维修中");
                if (mType != 2) {
                    ll_replace_mria.setVisibility(View.GONE);
                    type = 0;
                    tv_shebei_xinxi.setVisibility(View.GONE);
                    ll_replace.setVisibility(View.GONE);
                    rl_ghf_cost.setVisibility(View.GONE);
                    rl_equipment_cost.setVisibility(View.GONE);
                    ll_pinpai.setVisibility(View.GONE);
                    ll_xinghao.setVisibility(View.GONE);
                    ll_shuliang.setVisibility(View.GONE);

                    ll_replace_mria.setSelected(false);
                    ll_repair_mria.setSelected(true);
                    ll_maintain_mria.setSelected(false);
                    ll_other_mria.setSelected(false);
                }
            } else {
                ((GradientDrawable) tv_assets_type.getBackground().mutate()).setColor(getResources().getColor(R.color.color_10BD14));
                tv_assets_type.setText("运行中");
                ll_replace_mria.setVisibility(View.VISIBLE);
            }
            assets_name.setText(name);
        }
        if (!TextUtils.isEmpty(searchName)) {
            searchname.setText(searchName);
        }
        if (!TextUtils.isEmpty(sequenceNum)) {
            tv_number_bianhao.setText(sequenceNum);
        } else {
            tv_number_bianhao.setText("暂无编号");
        }
        if (!TextUtils.isEmpty(hierarchicName)) {
            tv_area.setText(hierarchicName);
        } else {
            tv_area.setText("暂无区域");
        }
        if (!TextUtils.isEmpty(address)) {
            tv_address.setText(address);
        } else {
            tv_address.setText("暂未设置安装地址");
        }
        // Kept as the platform device id for DeviceInfoBean; deviceItem passes the platform
        // category id and the asset picker passes the parent catalog id.
        parentSystemId = systemId;
        if (!TextUtils.isEmpty(mediaUrl)) {
            String photo;
            // A comma-separated media list shows only its first entry, e.g. "a.png,b.png" loads
            // MEDIA_URL + "a.png". The same call receives the placeholder icon in all three
            // branches.
            if (mediaUrl.contains(",")) {
                photo = mediaUrl.split(",")[0];
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + photo, icon, R.mipmap.icon_report_enty);
            } else {
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + mediaUrl, icon, R.mipmap.icon_report_enty);
            }
        } else {
            PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + mediaUrl, icon, R.mipmap.icon_report_enty);
        }
    }

    @Override
    public void onFail(Object object, String url) {
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EditDeviceInforEventBus editDeviceInforEventBus) {
        value = editDeviceInforEventBus.getValue();
        if (!TextUtils.isEmpty(value)) {
            backupDeviceId = null;
            ll_replace.setVisibility(View.VISIBLE);
            tv_shebei_xinxi.setVisibility(View.GONE);
            EditDeviceInforbean editDeviceInforbean = new Gson().fromJson(value, EditDeviceInforbean.class);
            if (editDeviceInforbean != null) {
                ll_replace.setVisibility(View.VISIBLE);
                assets_name_replace.setText(editDeviceInforbean.getName());
                searchname_replace.setText(editDeviceInforbean.getSearchName());
                // Missing number, area and address fall back to fixed placeholder texts so the
                // card never shows blank fields.
                if (!TextUtils.isEmpty(editDeviceInforbean.getSequenceNum())) {
                    tv_number_replace.setText(editDeviceInforbean.getSequenceNum());
                } else {
                    tv_number_replace.setText("暂未设置编号");
                }
                if (!TextUtils.isEmpty(editDeviceInforbean.getAreaName())) {
                    tv_area_replace.setText(editDeviceInforbean.getAreaName());
                } else {
                    tv_area_replace.setText("暂无区域");
                }
                if (!TextUtils.isEmpty(editDeviceInforbean.getAddress())) {
                    tv_address_replace.setText(editDeviceInforbean.getAddress());
                } else {
                    tv_address_replace.setText("暂未设置安装地址");
                }
                if (!TextUtils.isEmpty(editDeviceInforbean.getMediaUrl())) {
                    String photo;
                    if (editDeviceInforbean.getMediaUrl().contains(",")) {
                        photo = editDeviceInforbean.getMediaUrl().split(",")[0];
                        PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + photo, icon_replace, R.mipmap.icon_report_enty);
                    } else {
                        PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + editDeviceInforbean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                    }
                } else {
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + editDeviceInforbean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                }
            } else {
                ll_replace.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
            }
        } else {
            tv_shebei_xinxi.setVisibility(View.GONE);
            ll_replace.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EquipmentListEventBus equipmentListEventBus) {
        value = null;
        Device.DataBean dataBean = equipmentListEventBus.getSelectData();
        ll_replace.setVisibility(View.VISIBLE);
        tv_shebei_xinxi.setVisibility(View.GONE);
        if (dataBean != null) {
            backupDeviceId = dataBean.getId();
            ll_replace.setVisibility(View.VISIBLE);
            assets_name_replace.setText(dataBean.getName());
            searchname_replace.setText(dataBean.getSearchName());
            // Unlike the other fields here, the sequence number is shown without an empty
            // fallback.
            tv_number_replace.setText(dataBean.getSequenceNum());
            if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                tv_area_replace.setText(dataBean.getAreaName());
            } else {
                tv_area_replace.setText("暂无区域");
            }
            if (!TextUtils.isEmpty(dataBean.getAddress())) {
                tv_address_replace.setText(dataBean.getAddress());
            } else {
                tv_address_replace.setText("暂未设置安装地址");
            }
            if (!TextUtils.isEmpty(dataBean.getMediaUrl())) {
                String photo;
                if (dataBean.getMediaUrl().contains(",")) {
                    photo = dataBean.getMediaUrl().split(",")[0];
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + photo, icon_replace, R.mipmap.icon_report_enty);
                } else {
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                }
            } else {
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
            }
        } else {
            ll_replace.setVisibility(View.GONE);
            tv_shebei_xinxi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(QuestionDetailEventBus questionDetailEventBus) {
        KeybordUtils.closeKeybord(et_remart_mria, MaintenanceReportItemActivity.this);
        if (!TextUtils.isEmpty(questionDetailEventBus.getText())) {
            question_details.setVisibility(View.VISIBLE);
            question_details.setText(questionDetailEventBus.getText());
        } else {
            question_details.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ReportItemParmEventBus reportItemParmEventBus) {
        KeybordUtils.closeKeybord(et_remart_mria, MaintenanceReportItemActivity.this);
        // The selected parameters are rebuilt from the returned groups, and a "详细参数" add chip is
        // always appended last.
        if (reportItemParmEventBus.getParmsBeans() != null) {
            parmsBeans.clear();
            parms.removeAllViews();
            currentParmsMainList.clear();
            // The incoming list is kept by reference, so removing a chip (setSelect(false)) also
            // updates the groups later passed back to ParmsAddActivity.
            currentParmsMainList = reportItemParmEventBus.getParmsBeans();
            parmsBeans.clear();
            parms.removeAllViews();
            for (ParmsMainBean parmsMainBean : currentParmsMainList) {
                for (ParmsBean parmsBean : parmsMainBean.getParmsBeans()) {
                    if (parmsBean.isSelect()) {
                        // Here the group title is stored separately and the name is left
                        // unchanged. The chip shows "title:name", but addReportItem joins only the
                        // bare names in this path.
                        parmsBean.setTitle(parmsMainBean.getTitle());
                        parmsBeans.add(parmsBean);
                    }
                }
            }
            ParmsBean parmsBean = new ParmsBean();
            parmsBean.setParmsName("详细参数");
            parmsBeans.add(parmsBean);
            for (int i = 0; i < parmsBeans.size(); i++) {
                final int finalI = i;
                View view = getLayoutInflater().inflate(R.layout.auto_parms_item, null);
                final TextView tv = (TextView) view.findViewById(R.id.tv_item);
                if (TextUtils.isEmpty(parmsBeans.get(finalI).getTitle())) {
                    tv.setText(parmsBeans.get(finalI).getParmsName());
                } else {
                    tv.setText(parmsBeans.get(finalI).getTitle() + ":" + parmsBeans.get(finalI).getParmsName());
                }
                ImageView btn = (ImageView) view.findViewById(R.id.btn_remove);
                // In this path every chip shows its button: the last one, "详细参数", gets the add
                // icon, and the others keep the layout's remove icon.
                btn.setVisibility(View.VISIBLE);
                if (finalI == parmsBeans.size() - 1) {
                    btn.setImageDrawable(getResources().getDrawable(R.mipmap.add_icon));
                }
                parms.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the "详细参数" chip reopens the parameter screen with the current
                        // groups. Tapping any other chip unselects its bean and removes its view,
                        // so it is dropped from the submitted parameters. Its stale index stays
                        // valid because parmsBeans is not resized.
                        if (tv.getText().equals("详细参数")) {
                            startActivity(new Intent(MaintenanceReportItemActivity.this, ParmsAddActivity.class).
                                    putExtra("parmsMainBeans", (Serializable) currentParmsMainList));
                        } else {
                            parmsBeans.get(finalI).setSelect(false);
                            parms.removeView(view);
                        }
                    }
                });
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AssetsEventBus assetsEventBus) {
        value = null;
        ll_replace.setVisibility(View.GONE);
        KeybordUtils.closeKeybord(et_remart_mria, MaintenanceReportItemActivity.this);
        tv_systemname.setText(assetsEventBus.getCatalogName());
        catalogName = assetsEventBus.getCatalogName();
        catalogId = assetsEventBus.getCatalogId();
        id = assetsEventBus.getId();
        selectSystemId = assetsEventBus.getSystemId();
        mType = assetsEventBus.getType();
        parentSystemId = assetsEventBus.getCatalogId();
        //两次选择的系统id不同提示
        if (!TextUtils.isEmpty(tv_systemname.getText().toString().trim()) && catalogId != assetsEventBus.getCatalogId()
                && !TextUtils.isEmpty(question_details.getText().toString())) {
            initListener();
            if (!TextUtils.isEmpty(assetsEventBus.getTextContent())) {
                question_details.setText(assetsEventBus.getTextContent());
            } else {
                question_details.setText("");
            }
            if (messageOneButtonDialog != null) {
                messageOneButtonDialog.show();
            }
        }
        ll_replace_mria.setVisibility(View.VISIBLE);
        if (assetsEventBus.getDataBean() != null) {
            Device.DataBean dataBean = assetsEventBus.getDataBean();
            assetsData = assetsEventBus.getDataBean();
            // backupsAcount comes from the chosen asset, so whether tv_shebei_xinxi opens the
            // equipment list depends on this asset.
            backupsAcount = assetsData.getBackupsAcount();
            setDevice(assetsData.getId(), dataBean.getName(), dataBean.getSearchName(), dataBean.getSequenceNum(), dataBean.getHierarchicName(), dataBean.getAddress(), dataBean.getParentCatalogId(), dataBean.getMediaUrl(), dataBean.getWorkingStatus());
            // deviceId was just replaced by the chosen asset's id inside setDevice, so parameters
            // load for the new device under the picked catalog id.
            presenter.assetParameters(assetsEventBus.getId(), Integer.parseInt(deviceId));
        } else {
            // No device was chosen: the item becomes an install on the catalog, the device card is
            // hidden, and deviceId returns to "-1", which parses to -1 in the parameter request
            // below.
            deviceId = "-1";
            backupsAcount = -1;
            tv_replace_or_install.setText("安装");
            assets_name.setText("");
            assets_ll.setVisibility(View.GONE);
            if (mType==1&&type == 1) {
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
                ll_replace.setVisibility(View.GONE);
                ll_pinpai.setVisibility(View.GONE);
                ll_xinghao.setVisibility(View.GONE);
                ll_shuliang.setVisibility(View.GONE);
            }else if(type == 1){
                ll_pinpai.setVisibility(View.VISIBLE);
                ll_xinghao.setVisibility(View.VISIBLE);
                tv_shebei_xinxi.setVisibility(View.GONE);
                ll_replace.setVisibility(View.GONE);
                ll_shuliang.setVisibility(View.VISIBLE);
            }
            presenter.assetParameters(assetsEventBus.getId(), Integer.parseInt(deviceId));
        }
        // The description from the pick always overwrites question_details, so an earlier fault
        // text does not carry over to a different target.
        if (!TextUtils.isEmpty(assetsEventBus.getTextContent())) {
            question_details.setVisibility(View.VISIBLE);
            question_details.setText(assetsEventBus.getTextContent());
        } else {
            question_details.setText("");
        }
        if (!TextUtils.isEmpty(assetsEventBus.getUnit())) {
            unit = assetsEventBus.getUnit();
            tv_unit.setText(unit);
        } else {
            unit = "";
            tv_unit.setText(unit);
        }
    }

    /**
     * Bundles what DeviceInformationActivity and EquipmentListActivity receive: the current user's
     * token with its scheme prefix removed, the device id, the shown system name, the API base,
     * the platform/system ids and the fixed report item type "2".
     */
    private DeviceInfoBean initDeviceInfoBean() {
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        String token = UserDao.getLastUser().getToken();
        // Keeps what follows the first space, e.g. a stored token "X abc" becomes " abc" and is
        // trimmed to "abc" below. This assumes the stored token contains a space; without one
        // indexOf returns -1 and substring throws.
        token = token.substring(token.indexOf(" "));
        deviceInfoBean.setToken(token.trim());
        deviceInfoBean.setDeviceId(String.valueOf(deviceId));
        deviceInfoBean.setHideName(tv_systemname.getText().toString());
        deviceInfoBean.setIp(ContactApi.API);
        deviceInfoBean.setReportItemType("2");
        deviceInfoBean.setPlatformDeviceId(String.valueOf(parentSystemId));
        deviceInfoBean.setSystemId(String.valueOf(selectSystemId));
        return deviceInfoBean;
    }

    @OnClick({R.id.iv_select, R.id.tv_systemname, R.id.tv_report_history, R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.ll_repair_mria, R.id.ll_replace_mria,
            R.id.ll_maintain_mria, R.id.ll_other_mria, R.id.report_item, R.id.tv_submit_mria, R.id.rl_ghf_cost, R.id.iv_equiment_delete, R.id.tv_shebei_xinxi, R.id.assets_ll, R.id.ll_replace})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
            case R.id.tv_systemname://系统、设备设施
                // The picker starts at the root catalog and shows only the root's first ">>"
                // segment, e.g. "楼宇A>>空调" shows "楼宇A".
                startActivity(new Intent(MaintenanceReportItemActivity.this, AssetsListActivity.class).
                        putExtra("id", catalogRootId).putExtra("content", catalogRootName.split(">>")[0])
                        .putExtra("hasAsset", 1).putExtra("selectSystemId", catalogRootId)
                        .putExtra("companyId", companyId));
                break;
            case R.id.tv_report_history://历史报告项
                String deviceName;
                // History is looked up by the device name without its bracketed suffix, e.g. "水泵
                // [B2]" is sent as "水泵".
                if (assets_name.getText().toString().contains("[")) {
                    deviceName = assets_name.getText().toString();
                    deviceName = deviceName.substring(0, deviceName.indexOf("[")).trim();
                } else {
                    deviceName = assets_name.getText().toString().trim();
                }
                startActivity(new Intent(MaintenanceReportItemActivity.this, DeviceHistoryActivity.class).
                        putExtra("deviceId", deviceId).putExtra("deviceName", deviceName));
                break;
            case R.id.title_bar_right_layout:
            case R.id.tv_submit_mria://保存
                addReportItem();
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.ll_repair_mria://维修
                // Repair hides every replace-only input (replacement card, cost role, equipment
                // cost, brand, model and quantity) and highlights only the repair button.
                type = 0;
                tv_shebei_xinxi.setVisibility(View.GONE);
                ll_replace.setVisibility(View.GONE);
                rl_ghf_cost.setVisibility(View.GONE);
                rl_equipment_cost.setVisibility(View.GONE);
                ll_pinpai.setVisibility(View.GONE);
                ll_xinghao.setVisibility(View.GONE);
                ll_shuliang.setVisibility(View.GONE);
                ll_replace_mria.setSelected(false);
                ll_repair_mria.setSelected(true);
                ll_maintain_mria.setSelected(false);
                ll_other_mria.setSelected(false);
                break;
            case R.id.ll_replace_mria://更换、安装
                // Replace/install always shows the cost-role row. Catalog type 1 then shows either
                // the "fill in device info" entry or the replacement card, depending on whether
                // hand-entered JSON exists. Other types show brand, model and quantity. Equipment
                // cost appears only after 服务方 is chosen in the popup.
                type = 1;
                rl_ghf_cost.setVisibility(View.VISIBLE);
                if(mType==1){
                    if(TextUtils.isEmpty(value)){
                        tv_shebei_xinxi.setVisibility(View.VISIBLE);
                        ll_replace.setVisibility(View.GONE);
                    }else {
                        tv_shebei_xinxi.setVisibility(View.GONE);
                        ll_replace.setVisibility(View.VISIBLE);
                    }
                    ll_pinpai.setVisibility(View.GONE);
                    ll_xinghao.setVisibility(View.GONE);
                    ll_shuliang.setVisibility(View.GONE);
                }else {
                    ll_pinpai.setVisibility(View.VISIBLE);
                    ll_xinghao.setVisibility(View.VISIBLE);
                    tv_shebei_xinxi.setVisibility(View.GONE);
                    ll_replace.setVisibility(View.GONE);
                    ll_shuliang.setVisibility(View.VISIBLE);
                }
                ll_replace_mria.setSelected(true);
                ll_repair_mria.setSelected(false);
                ll_maintain_mria.setSelected(false);
                ll_other_mria.setSelected(false);
                break;
            case R.id.ll_maintain_mria://保养
                type = 2;
                updateView();
                break;
            case R.id.ll_other_mria://其他
                type = 3;
                tv_shebei_xinxi.setVisibility(View.GONE);
                ll_replace.setVisibility(View.GONE);
                rl_ghf_cost.setVisibility(View.GONE);
                rl_equipment_cost.setVisibility(View.GONE);
                ll_pinpai.setVisibility(View.GONE);
                ll_xinghao.setVisibility(View.GONE);
                ll_shuliang.setVisibility(View.GONE);
                ll_replace_mria.setSelected(false);
                ll_repair_mria.setSelected(false);
                ll_maintain_mria.setSelected(false);
                ll_other_mria.setSelected(true);
                break;
            case R.id.report_item:
                startActivity(new Intent(MaintenanceReportItemActivity.this, QuestionActivity.class)
                        .putExtra("id", id).putExtra("content", question_details.getText().toString().trim()));
                break;
            case R.id.rl_ghf_cost:
                if (KeybordUtils.isSoftInputShow(this)) {
                    KeybordUtils.closeKeybord(tv_labor_cost, this);
                    KeybordUtils.closeKeybord(tv_brand, this);
                    KeybordUtils.closeKeybord(et_remart_mria, this);
                    KeybordUtils.closeKeybord(tv_version, this);
                    KeybordUtils.closeKeybord(tv_equipment_cost, this);
                    KeybordUtils.closeKeybord(tv_number, this);
                }
                // Dims the activity window to 70% alpha while the role popup is up. A popup that
                // is already showing is dismissed first so it is not shown twice.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                //显示PopupWindow
                popupWindow.showAtLocation(title_bar_root_layout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_equiment_delete:
                // Removing the replacement device clears both of its sources, so addReportItem
                // sends no replacement device and, for type 1 with catalog type 1, asks for one
                // again.
                ll_replace.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
                backupDeviceId = null;
                value = null;
                break;
            case R.id.assets_ll:
                startActivity(new Intent(this, DeviceReplaceDetailActivity.class).
                        putExtra("assetId", Integer.parseInt(deviceId)).putExtra("isShow", false));
                break;
            case R.id.ll_replace:
                // A list-picked device opens its detail page. A hand-entered one reopens the
                // information form with its JSON so it can be edited.
                if (!TextUtils.isEmpty(backupDeviceId)) {
                    startActivity(new Intent(this, DeviceReplaceDetailActivity.class)
                            .putExtra("assetId", Integer.parseInt(backupDeviceId)));
                } else {
                    DeviceInfoBean deviceInfoBean = initDeviceInfoBean();
                    startActivity(new Intent(this, DeviceInformationActivity.class)
                            .putExtra("deviceInfoBean", deviceInfoBean).putExtra("value", value));
                }
                break;
            case R.id.tv_shebei_xinxi:
                DeviceInfoBean deviceInfoBean = initDeviceInfoBean();
                // Assets with a backup count above 0 let the user pick an existing device from the
                // equipment list. Otherwise the user types the device details into
                // DeviceInformationActivity, whose result arrives through EditDeviceInforEventBus.
                if (backupsAcount > 0) {
                    startActivityForResult(new Intent(this, EquipmentListActivity.class).putExtra("pid", id)
                            .putExtra("deviceInfoBean", deviceInfoBean)
                            .putExtra("companyId", companyId), 10021);
                } else {
                    startActivityForResult(new Intent(this, DeviceInformationActivity.class)
                            .putExtra("deviceInfoBean", deviceInfoBean).putExtra("value", value), 10020);
                }
                break;
        }
    }

    /**
     * Maintenance view state: every replace-only input is hidden and only the maintain button is
     * highlighted, the same as the repair and other branches apart from which button is selected.
     */
    private void updateView() {
        tv_shebei_xinxi.setVisibility(View.GONE);
        ll_replace.setVisibility(View.GONE);
        rl_ghf_cost.setVisibility(View.GONE);
        rl_equipment_cost.setVisibility(View.GONE);
        ll_pinpai.setVisibility(View.GONE);
        ll_xinghao.setVisibility(View.GONE);
        ll_shuliang.setVisibility(View.GONE);
        ll_replace_mria.setSelected(false);
        ll_repair_mria.setSelected(false);
        ll_other_mria.setSelected(false);
        ll_maintain_mria.setSelected(true);
    }

    /**
     * 保存上报项信息
     */
    private void addReportItem() {
        // Validates the form in a fixed order (system, description, brand/model, device info),
        // stopping at the first failure with a toast, then builds the submit map and hands it to
        // the presenter.
        String title = tv_systemname.getText().toString();
        if (TextUtils.isEmpty(title)) {
            MyToast.makeTosht(this, "请选择系统/设备设施");
            return;
        }
        catalogName = title;
        String[] catalog = title.split(">>");
        // Uses only the last ">>" segment plus the action, e.g. "楼宇A>>空调" with type 1 and label
        // "更换" gives "空调-更换". An unknown type leaves the title null.
        title = catalog[catalog.length - 1];
        if (type == 0) {
            title = title + "-" + "维修";
        } else if (type == 1) {
            title = title + "-" + tv_replace_or_install.getText().toString();
        } else if (type == 2) {
            title = title + "-" + "保养";
        } else if (type == 3) {
            title = title + "-" + "其他";
        } else {
            title = null;
        }
        String problemNote;
        // Only the chips shown as chosen are joined: the "详细参数" add-chip and a chip taken off
        // are not selected.
        String parmsInfo = "";
        for (ParmsBean parmsBean : parmsBeans) {
            if (!parmsBean.isSelect()) {
                continue;
            }
            if (parmsInfo.equals("")) {
                parmsInfo = parmsBean.getParmsName();
            } else {
                parmsInfo = parmsInfo + "," + parmsBean.getParmsName();
            }
        }
        // The joined parameters are appended on a new line after the description, e.g.
        // "异响\n详细参数:电压:220V". This is why a description is not required when parameters are
        // chosen.
        if (!parmsInfo.equals("")) {
            problemNote = question_details.getText().toString() + "\n" + "详细参数:" + parmsInfo;
        } else {
            problemNote = question_details.getText().toString();
        }
        if (TextUtils.isEmpty(problemNote)) {
            ToastUtils.show("请填写故障描述");
            return;
        }
        String deviceName = et_assetsname.getText().toString();
        String deviceBoard = tv_brand.getText().toString();
        String deviceModel = tv_version.getText().toString();
        String note = et_remart_mria.getText().toString();
        // Coordinates come from the shared LocationMessageUtil instance started in init; they are
        // read at save time without waiting for a fix.
        double latitude = LocationMessageUtil.locationMessageUtil.latitude;
        double longitude = LocationMessageUtil.locationMessageUtil.longitude;
        double attitude = LocationMessageUtil.locationMessageUtil.altitude;
        int amount = 0;
        // An entered quantity is parsed as an int, so non-numeric text throws
        // NumberFormatException. An empty quantity becomes 1 for replace/install and 0 otherwise.
        if (!TextUtils.isEmpty(tv_number.getText().toString())) {
            amount = Integer.parseInt(tv_number.getText().toString());
        }else if(type==1){
            amount = 1;
        }
        // Brand and model are required only for replace/install on a catalog type other than 1. In
        // every other case both are blanked, so values typed earlier under another type are not
        // submitted.
        if (type == 1&&mType!=1) {//先判断是否是安装和更换，是否是设施
            if (TextUtils.isEmpty(deviceBoard)) {
                ToastUtils.show("请填写品牌");
                return;
            }
            if (TextUtils.isEmpty(deviceModel)) {
                ToastUtils.show("请填写型号");
                return;
            }
        } else {
            deviceBoard = "";
            deviceModel = "";
        }
        String fee;
        if (!TextUtils.isEmpty(tv_labor_cost.getText().toString())) {
            // Money is sent in hundredths as an integer string: "12.5" becomes "1250".
            // toBigInteger drops any further fraction, so "12.345" becomes "1234". Empty input is
            // sent as "".
            fee = BigDecimal.valueOf(Double.valueOf(tv_labor_cost.getText().toString())).multiply(BigDecimal.valueOf(100)).toBigInteger().toString();
        } else {
            fee = "";
        }
        String devicePrice;
        if (!TextUtils.isEmpty(tv_equipment_cost.getText().toString())) {
            devicePrice = BigDecimal.valueOf(Double.valueOf(tv_equipment_cost.getText().toString())).multiply(BigDecimal.valueOf(100)).toBigInteger().toString();
        } else {
            devicePrice = "";
        }
        if(TextUtils.isEmpty(unit)){
            unit = "";
        }

        // Replace/install on catalog type 1 needs a replacement device, either hand-entered JSON
        // or a list pick.
        if(type==1&&mType==1&&TextUtils.isEmpty(value)&&backupDeviceId==null){
            ToastUtils.show("请填写设备信息");
            return;
        }

        HashMap<String,Object> mhHashMap = new HashMap<>();
        mhHashMap.put("currWorkflowId",currWorkflowId);
        mhHashMap.put("type",""+type);
        mhHashMap.put("title",title);
        mhHashMap.put("systemId",selectSystemId);
        mhHashMap.put("deviceId",deviceId);
        mhHashMap.put("lat",latitude);
        mhHashMap.put("lon",longitude);
        mhHashMap.put("deviceName",deviceName);
        mhHashMap.put("deviceBoard",deviceBoard);
        mhHashMap.put("deviceModel",deviceModel);
        mhHashMap.put("images",images);
        mhHashMap.put("attitude",attitude);
        mhHashMap.put("note",note);
        mhHashMap.put("catalogId",catalogId);
        mhHashMap.put("catalogName",catalogName);
        mhHashMap.put("unit",unit);
        mhHashMap.put("fee",fee);
        mhHashMap.put("devicePrice",devicePrice);
        mhHashMap.put("amount",amount);
        mhHashMap.put("problemNote",problemNote);
        mhHashMap.put("preparationRole",preparationRole);
        // Only replace/install carries a replacement device, so both sources are cleared for the
        // other types before the device object is built.
        if(type!=1){
            value = null;
            backupDeviceId = null;
        }
        // Gson returns null for a null string. So the object is the parsed hand-entered device, or
        // an empty one that carries only the list-picked backupDeviceId, or null when there is
        // neither.
        EditDeviceInforbean editDeviceInforbean = new Gson().fromJson(value, EditDeviceInforbean.class);
        if (editDeviceInforbean == null && !TextUtils.isEmpty(backupDeviceId)) {
            editDeviceInforbean = new EditDeviceInforbean();
        }
        if (editDeviceInforbean != null) {
            editDeviceInforbean.setBackupDeviceId(backupDeviceId);
        }
        mhHashMap.put("demandAssetDeviceTmp",editDeviceInforbean);

        // The map is sent as-is; on success showData("addReportItem") closes the screen with
        // RESULT_OK.
        presenter.addReportItem(this,currWorkflowId,mhHashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Camera result: the single photo is compressed with Tiny's default options and then
        // uploaded. The upload reply arrives in showData under "addReportItemImage", which closes
        // the loading dialog shown here.
        if (requestCode == IntentRequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {//拍照
            mPgDialog.show();
            String takingPictures = data.getStringExtra("result");
            final Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(takingPictures).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    //压缩完成后调用，返回压缩后的图片文件的绝对路径
                    presenter.addReportItemImage(MaintenanceReportItemActivity.this, outfile);
                }
            });
        } else if (requestCode == IntentRequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {//相册
            mPgDialog.show();
            // Gallery result: the returned paths are copied into an array for Tiny's batch
            // compression. A null list leaves the loading dialog showing.
            ArrayList<String> compressList = (ArrayList<String>) data.getStringArrayListExtra("result");
            if (compressList != null) {
                String[] compressPaths = new String[compressList.size()];
                for (int i = 0; i < compressList.size(); i++) {
                    compressPaths[i] = compressList.get(i);
                }
                final Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(compressPaths).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // The compressed files are uploaded together only when
                        // ImageUtils.isImageDamage returns true; otherwise a toast is shown and
                        // the dialog is closed here, because no request will answer.
                        if (ImageUtils.isImageDamage(outfile)) {
                            presenter.addReportItemImage(null, outfile);
                        } else {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            mPgDialog.dismiss();
                        }
                    }
                });
            }
        }
    }
}

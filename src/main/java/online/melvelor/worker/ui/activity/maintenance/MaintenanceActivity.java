/*
 * Shows one maintenance contract and collects its fields so it can be created or edited. The
 * intent extra "type" picks the mode: 1 starts an empty create form, and 2 loads an existing
 * contract through the presenter and fills the screen in showData under the tag "contractDetail".
 * Tapping a row opens an edit screen with its own request code. onActivityResult then either
 * stores the returned value in this activity's fields or, for some screens in mode 2, reloads the
 * contract. Saving goes through contractCreateOrEdit, which checks the displayed texts and then
 * sends the fields to the presenter's create or edit call.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeSearch;

import io.rong.imkit.RongIM;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContactUserBean;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.MaintenanceBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenancePresenter;
import online.melvelor.worker.ui.contract.MaintenanceContract;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MyToast;

@BindEventBus
public class MaintenanceActivity extends BaseMvpActivity<MaintenancePresenter, MaintenanceContract.IMaintenanceView> implements MaintenanceContract.IMaintenanceView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    /**
     * The title text is looked up with an id from the chat library's resource class, not from this
     * app's R.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    /**
     * These two rows and their divider views are made visible only by initView in mode 2.
     */
    @BindView(R.id.rl_word_file_ma)
    RelativeLayout rl_word_file_ma;
    @BindView(R.id.view_word_file_ma)
    View view_word_file_ma;
    @BindView(R.id.rl_maintenance_ma)
    RelativeLayout rl_maintenance_ma;
    @BindView(R.id.view_maintenance_ma)
    View view_maintenance_ma;

    @BindView(R.id.tv_name_ma)
    TextView tv_name;
    @BindView(R.id.tv_number_ma)
    TextView tv_number_ma;
    @BindView(R.id.tv_address_ma)
    TextView tv_address;
    @BindView(R.id.tv_description_ma)
    TextView tv_description_ma;
    @BindView(R.id.tv_date_duration)
    TextView tv_date;
    @BindView(R.id.tv_file_ma)
    TextView tv_file_ma;
    @BindView(R.id.tv_zcfw_ma)
    TextView tv_zcfw_ma;
    @BindView(R.id.iv_zcfw_ma)
    ImageView iv_zcfw_ma;
    @BindView(R.id.iv_message_order)
    ImageView iv_message_order;
    @BindView(R.id.tv_bcompany_ma)
    TextView tv_bcompany;
    @BindView(R.id.tv_glf_ma)
    TextView tv_glf_ma;


    /**
     * 1 means create and 2 means detail or edit. When the "type" extra is missing it is -1, and if
     * there is no intent it stays 0; either way the title bar shows only its back area.
     */
    private int type;
    /**
     * Stays -1 in create mode, and that value is what the plan, Word and content screens then
     * receive.
     */
    private int contractId = -1;
    /**
     * List position from the caller, handed back unchanged when the user leaves in mode 2.
     */
    private int position = -1;
    private MaintenancePresenter presenter;
    private GeocodeSearch geocoderSearch;
    /**
     * The three region parts come either from splitting addressZone in showData or from the
     * address screen's result. They are joined with commas for the create or edit request.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;
    /**
     * Only read from the intent in mode 2. It supplies just the contract id, and the full record
     * is then fetched.
     */
    private MaintenanceBean.DataBean dataBean;
    /**
     * Starts as an empty bean, so in create mode the edit screens and the click handlers still get
     * a non-null object. showData replaces it with the server copy.
     */
    private ContractDetailBean detailBean = new ContractDetailBean();
    private String phone;
    /**
     * These hold "yyyy-MM-dd" strings. They are set from the loaded contract or from the date
     * screen, sent in the request, and handed back to the date screen.
     */
    private String beginTime;
    private String endTime;
    private int userId;
    private String address;
    private String description;
    private String addressZone;
    /**
     * Both coordinates stay 0 unless the contract or the address screen supplies them.
     */
    private double latitude;
    private double longitude;
    private int companyId;
    private int catalogRootId;

    @Override
    protected MaintenancePresenter CreatePresenter() {
        return new MaintenancePresenter();
    }

    @Override
    protected void init() {
        // The presenter must be initialised before initView, because in mode 2 initView already
        // asks it for the contract detail.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initData() {
        // Requests the region list only when the stored flag "isAddress" is exactly "0". A missing
        // flag or any other value skips the request.
        if (TextUtils.equals("0", SharedPreferencesUtils.getString(MaintenanceActivity.this, "isAddress", SharedPreferencesUtils.datastore))) {
            presenter.userGetRegiones(null, "Android");
        }
    }

    private void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
        }
        if (1 == type) {
            tv_right_text.setText("保存");
            tv_title.setText("创建维保");
            tv_right_text.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            // Mode 2 disables the title bar's right area; the save text is only shown in mode 1.
            title_bar_right_layout.setEnabled(false);
            dataBean = (MaintenanceBean.DataBean) getIntent().getSerializableExtra("dataBean");
            position = getIntent().getIntExtra("position", -1);
            tv_title.setText("合同详情");
            rl_word_file_ma.setVisibility(View.VISIBLE);
            rl_maintenance_ma.setVisibility(View.VISIBLE);
            view_word_file_ma.setVisibility(View.VISIBLE);
            view_maintenance_ma.setVisibility(View.VISIBLE);
            if (dataBean != null) {
                contractId = dataBean.getId();
                // The request is asynchronous, so the fields are filled later in showData, not
                // here.
                presenter.contractDetail(MaintenanceActivity.this, dataBean.getId());
            }
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(Object data, String tag) {
        if (TextUtils.equals("contractDetail", tag)) {
            // The response is a BaseEntity that wraps the detail. Replacing detailBean also
            // discards anything set on the previous bean, such as a name changed in
            // onActivityResult.
            detailBean = ((ContractDetailBean) ((BaseEntity) data).getData());
            phone = detailBean.getFirstPhone();

            address = detailBean.getAddress();
            addressZone = detailBean.getAddressZone();
            userId = detailBean.getSecondManId();
            latitude = detailBean.getLat();
            longitude = detailBean.getLon();
            description = detailBean.getContent();
            companyId = detailBean.getWorkerCompany();
            catalogRootId = detailBean.getCatalogRootId();
            tv_name.setText(detailBean.getName());
            tv_number_ma.setText(detailBean.getNumber());
            tv_glf_ma.setText(detailBean.getDemandCompanyName());

            // Stores the dates in the same pattern the date screen receives, so they round-trip in
            // that form.
            beginTime = TimeUtils.formatDate(detailBean.getBeginTime(), "yyyy-MM-dd");
            endTime = TimeUtils.formatDate(detailBean.getEndTime(), "yyyy-MM-dd");

            // The two dates are joined by "至". onActivityResult splits the date screen's result on
            // the same separator.
            tv_date.setText(beginTime + "至" + endTime);
            String zoneStr = "";
            // Splits the comma-separated zone into its parts. For example, "P,C,D" sets province
            // P, city C and county D and shows "PCD" in front of the address. A fourth part would
            // be shown but not stored. With only "P,C", the county keeps its previous value.
            if (!TextUtils.isEmpty(addressZone)) {
                String[] zones = addressZone.split(",");
                for (int i = 0; i < zones.length; i++) {
                    if (i == 0) {
                        mProvince = zones[0];
                    } else if (i == 1) {
                        mCity = zones[1];
                    } else if (i == 2) {
                        mCounty = zones[2];
                    }
                    zoneStr = zoneStr + zones[i];
                }
            }
            tv_address.setText(zoneStr + address);
            tv_bcompany.setText(detailBean.getFirstMan());
            tv_description_ma.setText(description);
            //0设备
            if (0 == detailBean.getScopeType()) {
                tv_zcfw_ma.setText(detailBean.getDeviceName());
                iv_zcfw_ma.setVisibility(View.VISIBLE);
            } else {
                tv_zcfw_ma.setText(detailBean.getCatalogRootName());
                iv_zcfw_ma.setVisibility(View.GONE);
            }

        } else {
            // In create mode, any reply whose tag is not "contractDetail" is taken as the create
            // result. The screen closes with RESULT_OK and puts no data in the result.
            if (1 == type) {
                BaseEntity baseEntity = ((BaseEntity) data);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFail(Object data, String tag) {
        // Only failures wrapped in a BaseEntity show their server message. Any other failure
        // object is ignored without a message.
        if (data instanceof BaseEntity) {
            MyToast.makeTosht(MaintenanceActivity.this, ((BaseEntity) data).getMsg());
        }
    }

    /**
     * One handler serves every clickable row; an id listed here with no case still gets a
     * listener but does nothing.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.rl_project_duration_ma, R.id.rl_bcompany_ma, R.id.rl_zcfw_ma, R.id.iv_phone_order,
            R.id.rl_wbnr_ma, R.id.rl_maintenance_ma, R.id.rl_word_file_ma, R.id.rl_name_ma, R.id.rl_address_ma, R.id.rl_number_ma, R.id.iv_message_order, R.id.rl_description_ma})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_maintenance_ma://维保方案
                // Request 10007 has a case in onActivityResult that does nothing, so the plan
                // screen's result changes nothing here.
                startActivityForResult(new Intent(MaintenanceActivity.this, MaintenancePlanActivity.class)
                        .putExtra("contractId", contractId)
                        .putExtra("detailBean", detailBean), 10007);
                break;
            case R.id.rl_word_file_ma://word附件
                startActivity(new Intent(MaintenanceActivity.this, WordActivity.class)
                        .putExtra("contractId", contractId));
                break;
            case R.id.rl_description_ma:
                // Request code 10009 has no case in onActivityResult, so it reaches default and
                // this screen's returned data is not read.
                startActivityForResult(new Intent(MaintenanceActivity.this, ProjectDescriptionActivity.class)
                        .putExtra("description", description)
                        .putExtra("detailBean", detailBean)
                        .putExtra("type", type), 10009);
                break;
            case R.id.rl_address_ma://项目地址
                // The result is handled under 10006. In mode 2 the contract is reloaded; otherwise
                // the returned address, region parts and coordinates are kept.
                startActivityForResult(new Intent(MaintenanceActivity.this, EditMaintenanceContractActivity.class)
                        .putExtra("title", "项目地址")
                        .putExtra("addressZone", addressZone)
                        .putExtra("detailBean", detailBean)
                        .putExtra("type", type)
                        .putExtra("content", address), 10006);
                break;
            case R.id.rl_name_ma://项目名称
                // The name sent to the edit screen is the trimmed displayed text, not a field, so
                // in create mode it is whatever was last shown.
                startActivityForResult(new Intent(MaintenanceActivity.this, EditMaintenanceContractActivity.class)
                        .putExtra("title", "项目名称")
                        .putExtra("type", type)
                        .putExtra("detailBean", detailBean)
                        .putExtra("content", tv_name.getText().toString().trim()), 10005);
                break;
            case R.id.rl_number_ma://合同编号
                // The result under 10013 only updates the displayed number. Unlike the name, it is
                // not copied into detailBean.
                startActivityForResult(new Intent(MaintenanceActivity.this, EditMaintenanceContractActivity.class)
                        .putExtra("title", "合同编号")
                        .putExtra("type", type)
                        .putExtra("detailBean", detailBean)
                        .putExtra("content", tv_number_ma.getText().toString().trim()), 10013);
                break;
            case R.id.rl_project_duration_ma://项目时长
                // Sends the stored begin and end strings, which are null in create mode until a
                // date has been chosen.
                startActivityForResult(new Intent(MaintenanceActivity.this, MaintenanceDateActivity.class)
                        .putExtra("type", type)
                        .putExtra("detailBean", detailBean)
                        .putExtra("begin", beginTime)
                        .putExtra("end", endTime), 10008);
                break;
            case R.id.iv_phone_order:
                PhoneUtils phoneUtils = new PhoneUtils();
                // The number and contact name both come from the loaded contract's first party.
                phoneUtils.callPhone(MaintenanceActivity.this, phone, detailBean.getFirstMan());
                break;
            case R.id.iv_message_order://私信
                // Opens the chat library's private conversation. The first party's id, turned into
                // a string, is the target and their name is the title.
                RongIM.getInstance().startPrivateChat(this,
                        String.valueOf(detailBean.getFirstManId()), detailBean.getFirstMan());
                break;
            case R.id.rl_bcompany_ma://甲方公司
                startActivityForResult(new Intent(MaintenanceActivity.this, ContactUserActivity.class)
                        .putExtra("type", type)
                        .putExtra("detailBean", detailBean), 10010);
                break;
            case R.id.rl_zcfw_ma://涉及设备
                // Only a device-scoped contract opens the device list, keyed by the contract's own
                // id; other scopes ignore the tap.
                if (detailBean != null && 0 == detailBean.getScopeType()) {
                    startActivity(new Intent(MaintenanceActivity.this, ContractDeviceListActivity.class)
                            .putExtra("id", detailBean.getId()));
                }
                break;
            case R.id.rl_wbnr_ma://维保内容
                // Passes contractId, which is -1 in create mode.
                startActivity(new Intent(MaintenanceActivity.this, MaintenanceContentActivity.class)
                        .putExtra("contractId", contractId));
                break;
            case R.id.title_bar_left_layout:
                if (2 == type) {//编辑状态点击返回需要返回数据
                    // Sends back the list position and the current detailBean, so the caller can
                    // update that entry with edits made here.
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("detailBean", detailBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Leaving create mode sets no result, so the caller gets the default cancelled
                    // result.
                    finish();
                }
                break;
            case R.id.title_bar_right_layout:
                // The right area is disabled in mode 2, so this tap arrives from the create form.
                contractCreateOrEdit();
                break;
        }
    }

    /**
     * Checks the displayed name, number, address, date and contact in that order. The first empty
     * one shows its toast and stops. Mode 1 then sends a create and mode 2 an edit that also
     * carries contractId; other modes send nothing. The region goes as "province,city,county", for
     * example "P,C,D".
     */
    private void contractCreateOrEdit() {

        String name = tv_name.getText().toString();
        String number = tv_number_ma.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyToast.makeTosht(MaintenanceActivity.this, "项目名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(number)) {
            MyToast.makeTosht(MaintenanceActivity.this, "合同编号不能为空");
            return;
        }

        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            MyToast.makeTosht(MaintenanceActivity.this, "项目地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            MyToast.makeTosht(MaintenanceActivity.this, "请选择项目期限");
            return;
        }

        if (TextUtils.isEmpty(tv_bcompany.getText().toString())) {
            MyToast.makeTosht(MaintenanceActivity.this, "请选择服务方联系人");
            return;
        }

        Log.e("请求参数===", "name==" + name + "==latitude==" + latitude + "==address==" + address + "==userId==" + userId + "==catalogRootId==" + catalogRootId + "==companyId==" + companyId
                + "==beginTime==" + beginTime + "==endTime==" + endTime + "==addressZone==" + addressZone + "==description==" + description
                + "==mProvince==" + mProvince + "," + mCity + "," + mCounty);
        if (1 == type) {
            presenter.contractCreate(MaintenanceActivity.this, name, address,
                    userId, catalogRootId, companyId, beginTime,
                    endTime, mProvince + "," + mCity + "," + mCounty, description, number, latitude, longitude);
        } else if (2 == type) {
            presenter.contractEdit(MaintenanceActivity.this, name, address,
                    userId, catalogRootId, companyId, beginTime,
                    endTime, mProvince + "," + mCity + "," + mCounty, description, contractId, number, latitude, longitude);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent searchRusult) {
        // A screen that closes without a result intent changes nothing. In mode 2 that also means
        // no reload.
        super.onActivityResult(requestCode, resultCode, searchRusult);
        if (searchRusult == null)
            return;
        switch (requestCode) {
            case 10005://项目名称
                tv_name.setText(searchRusult.getStringExtra("content"));
                if (2 == type) {
                    // In mode 2 the new name is also put into detailBean, so the bean handed back
                    // on exit carries it.
                    detailBean.setName(searchRusult.getStringExtra("content"));
                }
                break;

            case 10007://维保计划
                break;

            case 10013://合同编号
                tv_number_ma.setText(searchRusult.getStringExtra("content"));
                break;

            // In mode 2 these screens save the contract themselves: reloading it shows the new
            // address or term and keeps detailBean, which the other edit screens send back, in
            // step with the server. Otherwise they hand back what was chosen, kept for the create
            // request.
            case 10006://项目地址
            case 10008://项目期限
            case 10010://管理方联系人
                if (2 == type) {
                    presenter.contractDetail(MaintenanceActivity.this, contractId);
                } else if (10006 == requestCode) {
                    address = searchRusult.getStringExtra("address");
                    mProvince = searchRusult.getStringExtra("mProvince");
                    mCity = searchRusult.getStringExtra("mCity");
                    mCounty = searchRusult.getStringExtra("mCounty");
                    addressZone = mProvince + "," + mCity + "," + mCounty;
                    latitude = searchRusult.getDoubleExtra("latitude", 0);
                    longitude = searchRusult.getDoubleExtra("longitude", 0);
                    tv_address.setText(searchRusult.getStringExtra("addressZone") + address);
                } else if (10008 == requestCode) {
                    String date = searchRusult.getStringExtra("date");
                    // A returned date such as "A至B" gives begin A and end B.
                    beginTime = date.split("至")[0];
                    endTime = date.split("至")[1];
                    tv_date.setText(date);
                } else {
                    // The contact screen hands back no bean when nobody was found.
                    ContactUserBean contactUserBean = (ContactUserBean) searchRusult.getSerializableExtra("contactUserBean");
                    if (contactUserBean != null) {
                        // The contact's user and company ids are kept for the create request, and
                        // only the nickname is shown.
                        userId = contactUserBean.getUserId();
                        companyId = contactUserBean.getCompanyId();
                        tv_bcompany.setText(contactUserBean.getNickname());
                    }
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout that holds every view bound by this activity.
        return R.layout.activity_maintenance;
    }
}

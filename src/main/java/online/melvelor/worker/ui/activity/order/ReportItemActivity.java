/*
 * Screen for adding or editing one item on a work order. The user picks a system and asset,
 * chooses an item type (repair, replace/install, maintenance or other) and enters a description,
 * parameters, fees, device info and photos; on save everything is packed into a map and sent
 * through the presenter's addItem. Child screens (asset list, parameter picker, description
 * editor, device-info entry, spare-device list) report back through the getMessage EventBus
 * handlers, which update the shared fields such as type, mType, assetId, value, backupDeviceId,
 * parmsBeans and images. Presenter responses arrive in showData and are routed by method name.
 * init() must run initView before initData and initImage, because those two read currentBoardBean
 * and the adapter that initView sets up.
 */
package online.melvelor.worker.ui.activity.order;

import android.app.Activity;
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
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.ParmsMainBean;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.EditDeviceInforEventBus;
import online.melvelor.worker.eventbus.EquipmentListEventBus;
import online.melvelor.worker.eventbus.QuestionDetailEventBus;
import online.melvelor.worker.eventbus.ReportItemParmEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ReportItemPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.ui.activity.DeviceInformationActivity;
import online.melvelor.worker.ui.activity.DeviceReplaceDetailActivity;
import online.melvelor.worker.ui.activity.EquipmentListActivity;
import online.melvelor.worker.ui.activity.ParmsAddActivity;
import online.melvelor.worker.ui.activity.QuestionActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.adapter.MaintenanceViewAdapter;
import online.melvelor.worker.ui.contract.ReportItemContract;
import online.melvelor.worker.utils.ClickUtils;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.BamAutoLineList;
import online.melvelor.worker.view.CashierInputFilter;
import online.melvelor.worker.view.MessageOneButtonDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ReportItemActivity extends BaseMvpActivity<ReportItemPresenter, ReportItemContract.IReportItemView> implements ReportItemContract.IReportItemView {
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout) LinearLayout title_bar_right_layout;
    @BindView(R.id.image_recyclerview) RecyclerView image_recyclerview;
    @BindView(R.id.searchname) TextView searchname;
    /**
     * Order line passed in by the launching intent; initData reads it without a null check, so
     * callers are expected to supply it.
     */
    private OrderContentBean currentBoardBean;
    //选择的系统
    @BindView(R.id.tv_systemname) TextView tv_systemname;
    @BindView(R.id.report_item) RelativeLayout report_item;
    @BindView(R.id.question_details) TextView question_details;
    //设备信息
    @BindView(R.id.update) LinearLayout update;
    @BindView(R.id.wx) LinearLayout wx;
    @BindView(R.id.by) LinearLayout by;
    @BindView(R.id.ll_other_mria) LinearLayout ll_other_mria;
    @BindView(R.id.update_view) LinearLayout update_view;
    @BindView(R.id.tv_number) EditText tv_number;
    @BindView(R.id.tv_pp) EditText tv_pp;
    @BindView(R.id.tv_type) EditText tv_type;
    @BindView(R.id.tv_rgf) EditText tv_rgf;
    @BindView(R.id.tv_assetsname) EditText tv_assetsname;
    @BindView(R.id.tv_price) EditText tv_price;
    @BindView(R.id.bz) EditText bz;
    @BindView(R.id.bz_tv) TextView bz_tv;
    @BindView(R.id.bz_num) TextView bz_num;
    @BindView(R.id.submit) TextView submit;
    /**
     * Same instance as getPresenter(); init() stores it so the handlers and callbacks can call
     * assetParameters, deviceItem, addItem and addReportItemImage.
     */
    private ReportItemPresenter presenter;
    @BindView(R.id.assets_name) TextView assets_name;
    @BindView(R.id.select) ImageView select;
    private View popupview;
    private PopupWindow popupWindow;
    @BindView(R.id.view) View view;
    private int orderId;
    @BindView(R.id.assets_ll) LinearLayout assets_ll;
    @BindView(R.id.tv_assets_type) TextView tv_assets_type;
    @BindView(R.id.tv_number_bianhao) TextView tv_number_bianhao;
    @BindView(R.id.tv_area) TextView tv_area;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.iv_right) ImageView iv_right;
    @BindView(R.id.tv_replace_or_install) TextView tv_replace_or_install;
    @BindView(R.id.rl) RelativeLayout rl;
    @BindView(R.id.rl_tv) RelativeLayout rl_tv;
    @BindView(R.id.price) RelativeLayout price;
    @BindView(R.id.rgf) RelativeLayout rgf;
    @BindView(R.id.pview) View pview;
    @BindView(R.id.tv_shebei_xinxi) LinearLayout tv_shebei_xinxi;
    @BindView(R.id.ll_replace) LinearLayout ll_replace;
    @BindView(R.id.icon_replace) ImageView icon_replace;
    @BindView(R.id.searchname_replace) TextView searchname_replace;
    @BindView(R.id.tv_number_replace) TextView tv_number_replace;
    @BindView(R.id.tv_area_replace) TextView tv_area_replace;
    @BindView(R.id.tv_address_replace) TextView tv_address_replace;
    @BindView(R.id.assets_name_replace) TextView assets_name_replace;
    @BindView(R.id.ghf) RelativeLayout ghf;
    //管理方
    @BindView(R.id.tv_ghf) TextView tv_ghf;
    @BindView(R.id.iv_by) ImageView iv_by;
    @BindView(R.id.iv_gh) ImageView iv_gh;
    @BindView(R.id.iv_wx) ImageView iv_wx;
    @BindView(R.id.unitview) TextView unitview;
    /**
     * Chip container for the asset parameters; its children mirror parmsBeans one to one when
     * built, and tapping a chip removes only that view.
     */
    @BindView(R.id.parms) BamAutoLineList parms;
    @BindView(R.id.parms_view) View parms_view;
    /**
     * Set to 0 when the management side is fixed to "管理方" by a chosen spare device and back to -1
     * when that choice is cleared; no shown code reads it.
     */
    private int ghType= -1;//0管理方
    private int assetType;
    private Device.DataBean assetsData;

    /**
     * Unit text from the chosen catalog; shown next to the count field and sent as deviceUnit
     * (forced to "" on pages with pageType 1).
     */
    String unit = "";
    private int selectSystemId =0;
    private String catalogName;//系统名称
    /**
     * Kept as a string with "-1" meaning no asset; several places run Integer.parseInt on it, so
     * it must stay a numeric string.
     */
    private String assetId="-1";
    /**
     * Passed as "pid" to the spare-device list; overwritten by the asset-list event and by the
     * deviceItem response.
     */
    private int id =-1;//平台目录id
    /**
     * Passed as "id" to the description editor; the asset-list event replaces it with the event's
     * id.
     */
    private int questionId=-1;
    /**
     * Drives the title suffix on save, which fields are required and which device-info views are
     * visible.
     */
    private int type=0;//0维修   1更换/安装   2保养   3其他
    /**
     * -1 means a new item (selector shown, button "保存"); any other value switches the screen to
     * edit mode with the button text "修改".
     */
    private int itemId =-1;//检测项id
    private Dialog mPgDialog;
    public boolean CanOperate = false;
    private int companyId =-1;
    /**
     * Taken from the intent extra "type"; 1 hides the management, price and labour rows and makes
     * save send zero prices.
     */
    private int pageType=0;
    /**
     * Stays -1 when the catalog type is unknown; sent as catalogId and compared with the
     * asset-list event to detect a changed system.
     */
    private int catalogId =-1;
    private String assetName ="";
    /**
     * Chips currently built into the parms container; on save, only entries with isSelect() true
     * are joined into the description.
     */
    List<ParmsBean> parmsBeans = new ArrayList<>();
    /**
     * Grouped parameter list from the last ReportItemParmEventBus, handed back to ParmsAddActivity
     * when the add chip is tapped.
     */
    List<ParmsMainBean> currentParmsMainList = new ArrayList<>();
    private Integer parentSystemId;
    /**
     * Catalog type, -1 when unknown. With type 1, a value of 1 requires device info instead of
     * brand and model, and a value of 2 labels the button "安装" instead of "更换".
     */
    private Integer mType = -1;
    /**
     * Spare-device count of the current asset; a value above 0 sends the device-info tap to the
     * spare list instead of manual entry.
     */
    private int backupsAcount=-1;
    /**
     * Id of a spare device chosen from the list. Each device-info handler clears the other source
     * (value or this), so at most one of the two is normally set.
     */
    private String backupDeviceId=null;
    /**
     * Backing list shared with the adapter. While fewer than 9 photos exist, index 0 holds an add
     * tile with type 1 and empty URLs.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    private MaintenanceViewAdapter adapter;
    /**
     * Comma-joined uploaded photo paths sent as "images"; always rebuilt from or into imageBeans
     * so the two stay in step.
     */
    private String images ="";

    /**
     * Receives manually entered device info as JSON from DeviceInformationActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EditDeviceInforEventBus data) {
        // Stores the raw JSON, which save parses into demandAssetDeviceTmp; a non-empty value
        // drops any chosen spare so only one device source is sent.
        value = data.getValue();
        if(!TextUtils.isEmpty(value)) {
            backupDeviceId=null;
            ll_replace.setVisibility(View.VISIBLE);
            tv_shebei_xinxi.setVisibility(View.GONE);
            EditDeviceInforbean bean = new Gson().fromJson(value, EditDeviceInforbean.class);
            if(bean!=null) {
                ll_replace.setVisibility(View.VISIBLE);
                assets_name_replace.setText(bean.getName());
                searchname_replace.setText(bean.getSearchName());
                if (!TextUtils.isEmpty(bean.getSequenceNum()))
                    tv_number_replace.setText(bean.getSequenceNum());
                else
                    tv_number_replace.setText("暂未设置编号");
                if (!TextUtils.isEmpty(bean.getAreaName()))
                    tv_area_replace.setText(bean.getAreaName());
                else
                    tv_area_replace.setText("暂无区域");
                if (!TextUtils.isEmpty(bean.getAddress()))
                    tv_address_replace.setText(bean.getAddress());
                else
                    tv_address_replace.setText("暂未设置地址");
                // A comma-separated media list shows only its first entry, e.g. "a.jpg,b.jpg"
                // loads MEDIA_URL + "a.jpg".
                if (!TextUtils.isEmpty(bean.getMediaUrl())) {
                    if (bean.getMediaUrl().contains(",")) {
                        String[] mediaUrl = bean.getMediaUrl().split(",");
                        PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + mediaUrl[0], icon_replace, R.mipmap.icon_report_enty);
                    } else
                        PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + bean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                } else {
                    // With no media the bare prefix is passed; the same placeholder resource is
                    // given in every branch.
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + bean.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
                }
            }else{
                ll_replace.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
            }
        }else{
            // An empty value still leaves the replacement card showing, not the entry button.
            tv_shebei_xinxi.setVisibility(View.GONE);
            ll_replace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the spare device picked in EquipmentListActivity; clearing value first means save
     * sends only backupDeviceId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EquipmentListEventBus data) {
        value=null;
        Device.DataBean data1=data.getSelectData();
        ll_replace.setVisibility(View.VISIBLE);
        tv_shebei_xinxi.setVisibility(View.GONE);
        ghType = -1;
        ghf.setEnabled(true);
        if(data1!=null) {
            // Outside pageType 1, a chosen spare fixes the management side to "管理方", locks that
            // row and hides the device price.
            if(pageType!=1){
                tv_ghf.setText("管理方");
                ghType=0;
                ghf.setEnabled(false);
                price.setVisibility(View.GONE);
                pview.setVisibility(View.GONE);
            }
            // Kept so save can attach it to demandAssetDeviceTmp and so tapping the card opens the
            // spare's detail instead of manual entry.
            backupDeviceId=data1.getId();
            ll_replace.setVisibility(View.VISIBLE);
            assets_name_replace.setText(data1.getName());
            searchname_replace.setText(data1.getSearchName());
            tv_number_replace.setText(data1.getSequenceNum());
            if (!TextUtils.isEmpty(data1.getAreaName()))
                tv_area_replace.setText(data1.getAreaName());
            else
                tv_area_replace.setText("暂无区域");
            tv_address_replace.setText(data1.getAddress());
            if (!TextUtils.isEmpty(data1.getMediaUrl())) {
                if (data1.getMediaUrl().contains(",")) {
                    String[] mediaUrl =data1.getMediaUrl().split(",");
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL+mediaUrl[0], icon_replace, R.mipmap.icon_report_enty);
                    Log.e("返回的图片", ContactApi.MEDIA_URL+ mediaUrl[0]);
                } else
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL+data1.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
            } else {
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL+data1.getMediaUrl(), icon_replace, R.mipmap.icon_report_enty);
            }
        }else{
            ll_replace.setVisibility(View.GONE);
            tv_shebei_xinxi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the context that the device-info screens need: user token, asset, system names and
     * ids, and the API host.
     */
    private DeviceInfoBean initDeviceInfoBean(){
        //设备信息
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        //token
        deviceInfoBean.setToken(UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim());
        //设备id
        deviceInfoBean.setDeviceId(String.valueOf(assetId));
        //隐藏域名称
        deviceInfoBean.setHideName(tv_systemname.getText().toString());
        //ip
        deviceInfoBean.setIp(ContactApi.API);
        //报事项类型
        deviceInfoBean.setReportItemType("1");
        //父系统id
        deviceInfoBean.setPlatformDeviceId(String.valueOf(parentSystemId));
        //系统id
        deviceInfoBean.setSystemId(String.valueOf(selectSystemId));
        return deviceInfoBean;
    }

    /**
     * Manually entered device JSON, or null once a spare is chosen, the entry is deleted or the
     * type is not 1 at save.
     */
    private String value;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AssetsEventBus data) {
        update.setVisibility(View.VISIBLE);
        ghType = -1;
        tv_ghf.setText("");
        ghf.setEnabled(true);
        value=null;
        ll_replace.setVisibility(View.GONE);
        // Only when a system was already chosen, the catalog id differs and a description exists
        // does the description get replaced by the event text (or cleared), followed by the notice
        // dialog.
        if(!TextUtils.isEmpty(tv_systemname.getText().toString().trim())&&catalogId!=data.getCatalogId()&&!TextUtils.isEmpty(question_details.getText().toString())){
            if (!TextUtils.isEmpty(data.getTextContent())) {
                question_details.setText(data.getTextContent());
            }else question_details.setText("");
            initListener();
        }
        KeybordUtils.closeKeybord(bz,ReportItemActivity.this);
        tv_systemname.setText(data.getCatalogName());
        catalogId =data.getCatalogId();
        selectSystemId =data.getSystemId();
        id = data.getId();
        // Both id and questionId take the event id, so later lookups and the description editor
        // follow the new system.
        questionId=data.getId();
        mType = data.getType();
        assetType=data.getAssetType();
        // The unit is hidden with INVISIBLE, not GONE, so the row keeps its layout when a catalog
        // has no unit.
        if(!TextUtils.isEmpty(data.getUnit())){
            unit = data.getUnit();
            unitview.setText(unit);
            unitview.setVisibility(View.VISIBLE);
        }else{
            unit="";
            unitview.setText(unit);
            unitview.setVisibility(View.INVISIBLE);
        }
        // Catalog id serves as the parent system until setDevice overwrites it with the asset's
        // platform category.
        parentSystemId =data.getCatalogId();
        update.setVisibility(View.VISIBLE);
        // setDevice must run first because it stores the asset id that the following parseInt
        // reads.
        if (data.getDataBean()!=null) {
            assetsData=data.getDataBean();
            backupsAcount = assetsData.getBackupsAcount();
            Device.DataBean dataBean = data.getDataBean();
            setDevice(dataBean.getId(), dataBean.getName(), dataBean.getSearchName(), dataBean.getSequenceNum(), dataBean.getHierarchicName(),
                    dataBean.getAddress(), dataBean.getParentCatalogId(), dataBean.getMediaUrl(), dataBean.getWorkingStatus());
            presenter.assetParameters(data.getId(), Integer.parseInt(assetId));
        } else {
            // Without an asset the id goes back to "-1", spares are unknown and the action label
            // defaults to "安装".
            assetId = "-1";//资产id
            backupsAcount=-1;
            tv_replace_or_install.setText("安装");
            // For a replace/install item, catalog type 1 shows the device-info entry; other
            // catalog types show the brand/model form.
            if(mType==1&&type==1){
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
                update_view.setVisibility(View.GONE);
            }else if(type==1){
                update_view.setVisibility(View.VISIBLE);
                tv_shebei_xinxi.setVisibility(View.GONE);
            }
            ll_replace.setVisibility(View.GONE);
            assets_name.setText("");
            assets_ll.setVisibility(View.GONE);

            presenter.assetParameters(data.getId(), -1);
        }
        // A non-empty event description overwrites the field even when the earlier branch did not
        // run.
        if (!TextUtils.isEmpty(data.getTextContent())) {
            question_details.setText(data.getTextContent());
        }
    }
    //报事项参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ReportItemParmEventBus data) {
        KeybordUtils.closeKeybord(bz,ReportItemActivity.this);
        if (data.getParmsBeans() != null) {
            parmsBeans.clear();
            parms.removeAllViews();
            currentParmsMainList.clear();
            // The grouped list is kept so that the next tap on the add chip reopens the picker
            // with this selection.
            currentParmsMainList = data.getParmsBeans();
            parmsBeans.clear();
            parms.removeAllViews();

            // Collects the selected parameters of every group and stamps each with its group title
            // for the chip label.
            for (ParmsMainBean i: currentParmsMainList) {
                List<ParmsBean> parmsBeans1 = i.getParmsBeans();
                for (ParmsBean j : parmsBeans1) {
                    if(j.isSelect()){
                        j.setTitle(i.getTitle());
                        parmsBeans.add(j);
                    }
                }
            }
            // A trailing "详细参数" chip is always appended. It stays unselected, so save never joins
            // it.
            ParmsBean parmsBean =new ParmsBean();
            parmsBean.setParmsName("详细参数");
            parmsBeans.add(parmsBean);
            for (int i = 0; i < parmsBeans.size(); i++) {
                View item = getLayoutInflater().inflate(R.layout.auto_parms_item, null);
                final TextView tv = item.findViewById(R.id.tv_item);
                // Label is "title:name" when a group title is set, e.g. "颜色:红"; the add chip has
                // no title and shows its name only.
                if(TextUtils.isEmpty(parmsBeans.get(i).getTitle())){
                    tv.setText(parmsBeans.get(i).getParmsName());
                }else{
                    tv.setText(parmsBeans.get(i).getTitle()+":"+parmsBeans.get(i).getParmsName());
                }
                ImageView close = item.findViewById(R.id.btn_remove);
                close.setVisibility(View.VISIBLE);
                // Every chip shows the remove icon except the last, which is the add chip and gets
                // the add icon.
                if(i==parmsBeans.size()-1){
                    close.setImageDrawable(getResources().getDrawable(R.mipmap.add_icon));
                }
                parms.addView(item);
                // Captures the index so the listener marks the matching bean, not whatever i holds
                // later.
                final int finalI = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add chip is recognized by its label text, not by its position.
                        if(tv.getText().equals("详细参数")){
                            startActivity(new Intent(ReportItemActivity.this,ParmsAddActivity.class).putExtra("parmsMainBeans", (Serializable) currentParmsMainList));
                        }else{
                            // Deselecting a chip hides it and clears its flag, so it is not
                            // joined into the description at save.
                            parmsBeans.get(finalI).setSelect(false);
                            parms.removeView(item);
                        }
                    }
                });
            }
        }
    }
    /**
     * Supplies the presenter instance that the MVP base class manages.
     */
    @Override
    protected ReportItemPresenter CreatePresenter() {
        return new ReportItemPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters: initView reads the intent and creates the adapter, which initData and
     * initImage then use.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initImage();
    }
    /**
     * Wires the photo adapter's item callback to remove that entry and rebuild the images string.
     */
    private void initImage(){
        adapter.setOnItemClickListener(new MaintenanceViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position) {
                imageBeans.remove(position);
                // images is rebuilt from the remaining entries, skipping the add tile's empty URL,
                // e.g. "a","b","c" with "b" removed gives "a,c".
                images = "";
                for (int i = 0; i< imageBeans.size(); i++){
                    String imageUrl = imageBeans.get(i).getImageUrl();
                    if(TextUtils.isEmpty(imageUrl)){
                        continue;
                    }else if(TextUtils.isEmpty(images)){
                        images = imageUrl;
                    }else{
                        images = images +","+imageUrl;
                    }
                }
                // After a removal leaves 8 real photos (the 9th was removed while no add tile was
                // shown), the add tile is put back at the front.
                if(imageBeans.size()==8&&!TextUtils.isEmpty(imageBeans.get(0).getImageUrl())){
                    initImageData();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With no asset on the order, parameters load straight away using assetId "-1"; otherwise
     * device details are fetched first, and their response in showData loads the parameters.
     */
    private void initData() {
        String assetDeviceId = currentBoardBean.getAssetDeviceId();
        if (TextUtils.isEmpty(assetDeviceId) || TextUtils.equals("-1", assetDeviceId)) {
            presenter.assetParameters(currentBoardBean.getCompanyCatalogId(), Integer.parseInt(assetId));
        } else {
            presenter.deviceItem(this, assetDeviceId);
        }
    }
    private MessageOneButtonDialog messageOneButtonDialog;
    /**
     * Shows a one-button notice that the system changed and that tags and description will be
     * cleared; the field is nulled when the user confirms.
     */
    private void initListener(){
        messageOneButtonDialog = new MessageOneButtonDialog(this, "系统设备设施已发生改变，将清空对应标签和服务/故障详细描述！");
                messageOneButtonDialog.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        messageOneButtonDialog.dismiss();
                        messageOneButtonDialog = null;
                    }
                });
                messageOneButtonDialog.show();
    }
    /**
     * Sets the soft keyboard to stay hidden when the window opens, then returns the layout for the
     * base class to inflate.
     */
    @Override
    protected int getLayoutResId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            return R.layout.activity_report_item;
    }
    /**
     * Reads the launch extras into fields and prepares the views. It must finish before initData,
     * which uses currentBoardBean.
     */
    protected void initView() {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
            CanOperate = getIntent().getBooleanExtra("CanOperate", false);
            itemId = getIntent().getIntExtra("itemId", -1);
            pageType = getIntent().getIntExtra("type", 0);
            currentBoardBean = (OrderContentBean) getIntent().getSerializableExtra("currentBoardBean");
           if(currentBoardBean!=null){
               catalogName = currentBoardBean.getCatalogName();// 系统名称
               companyId = currentBoardBean.getDemandCompanyId();
               id = currentBoardBean.getCatalogId();//目录id
               questionId = currentBoardBean.getCompanyCatalogId();
               assetId = currentBoardBean.getAssetDeviceId();
               // An order without an asset is normalized to "-1" so later parseInt calls and
               // comparisons work.
               if (TextUtils.isEmpty(assetId))
                   assetId = "-1";
               selectSystemId = currentBoardBean.getSystemId();//系统id
               backupsAcount = currentBoardBean.getBackupsAccount();//备机数量
               mType = currentBoardBean.getCatalogType();//目录类型
               // A missing catalog type becomes -1, which also leaves catalogId at -1 and
               // parentSystemId unset.
               if(mType==null){
                   mType=-1;
               }
               if(mType==-1){
                   catalogId = -1;
               }else {
                   parentSystemId=currentBoardBean.getCompanyCatalogId();
                   catalogId = currentBoardBean.getCatalogId();
               }
           }
            if (!TextUtils.isEmpty(catalogName)) {
                tv_systemname.setText(catalogName);
            }
        }
        // The same cashier filter limits both fee fields, whose text save later turns into cents.
        InputFilter[] filters = {new CashierInputFilter()};
        tv_rgf.setFilters(filters);
        tv_price.setFilters(filters);
        tv_right_text.setText("保存");
        // A new item shows the system selector; an existing item hides it and relabels the button.
        if(itemId==-1){
            select.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
            select.setVisibility(View.GONE);
            tv_right_text.setText("修改");
        }
        tv_title.setText("添加检测项");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        // The initial highlight (repair) matches type's default of 0.
        update.setSelected(false);
        wx.setSelected(true);
        by.setSelected(false);
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
                // Shows the note length against 140, e.g. 12 characters gives "12/140".
                int i = s.length();
                bz_num.setText(String.valueOf(i) + "/140");
            }
        });

        // Without CanOperate, the type buttons, note and brand/model fields are disabled and the
        // save button is hidden.
        select.setEnabled(CanOperate);
        update.setEnabled(CanOperate);
        wx.setEnabled(CanOperate);
        by.setEnabled(CanOperate);
        bz.setEnabled(CanOperate);
        tv_pp.setEnabled(CanOperate);
        tv_type.setEnabled(CanOperate);
        if (!CanOperate) {
            tv_right_text.setVisibility(View.GONE);
            rl_tv.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        } else {
            rl_tv.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        }
        // Repair pages (pageType 1) hide the management, price and labour rows; save then skips
        // the fee checks and sends zero prices.
        if (pageType == 1) {
            tv_title.setText("添加维修项");
            ghf.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            rgf.setVisibility(View.GONE);
        }
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(ReportItemActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(layoutManager);
        // The adapter holds the same imageBeans list, so every change below is followed by
        // notifyDataSetChanged.
        adapter = new MaintenanceViewAdapter(this,imageBeans,true,true);
        image_recyclerview.setAdapter(adapter);
        // Starts the list with the add tile.
        initImageData();

        // Loading dialog shown while photos upload; showData dismisses it on every response.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.title_bar_left_layout,R.id.report_item,R.id.tv_report_history,R.id.tv_shebei_xinxi,
            R.id.tv_systemname, R.id.update,R.id.title_bar_right_layout,R.id.wx,R.id.by,R.id.assets_ll,R.id.ll_replace,R.id.ll_other_mria,R.id.select,
            R.id.iv_equiment_delete
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_layout://保存
                // Save proceeds only when ClickUtils.isFastClick() returns true.
                if(ClickUtils.isFastClick()) {
                    String assetid = null;
                    // "-1" maps to null, so an item without an asset sends a null assetDeviceId.
                    if (!TextUtils.equals(assetId , ("-1"))) {
                        assetid = "" + assetId;
                    }
                    // Title suffix by type: type 1 uses the button label ("更换" or "安装"), 0 "维修", 2
                    // "保养", 3 "其他".
                    String gz = "";
                    if(type==1){
                        gz = tv_replace_or_install.getText().toString();
                    }
                    if(type==0){
                        gz = "维修";
                    }
                    if(type==2){
                        gz = "保养";
                    }else if(type==3){
                        gz = "其他";
                    }
                    //报错提交必填项判断
                    if (TextUtils.isEmpty(question_details.getText().toString())){
                        ToastUtils.show("请填写服务/故障详细描述！");
                        return;
                    }
                    String parms = "";
                    String qd = "";
                    // Only the chips shown as chosen are joined: the "详细参数" add-chip and a chip
                    // taken off are not selected.
                    for (ParmsBean i : parmsBeans) {
                        if (!i.isSelect()) {
                            continue;
                        }
                        if (parms.equals("")) {
                            parms = i.getParmsName();
                        } else {
                            parms += "," + i.getParmsName();
                        }
                    }
                    // The chosen parameters are appended after a newline, e.g. "漏水" with "A,B"
                    // becomes "漏水\n详细参数:A,B".
                    if (!parms.equals("")) {
                        qd = question_details.getText().toString() + "\n" + "详细参数:" + parms;
                    } else {
                        qd = question_details.getText().toString();
                    }
                    String ts = tv_systemname.getText().toString().trim();
                    String title;
                    // Only the last ">>" segment is used, e.g. "A>>B>>C" with type 0 gives the
                    // title "C-维修".
                    if(ts.contains(">>")){
                        String ts2 = ts.substring(ts.lastIndexOf(">>")+2,ts.length());
                        title = ts2+"-"+gz ;
                    }else{
                        title = ts+"-"+gz;
                    }
                    //安装项必填项判断
                    if(type==1){
                        if(mType==1){
                            if(TextUtils.isEmpty(value)&&backupDeviceId==null){
                                ToastUtils.show("请填写设备信息");
                                return;
                            }
                        }else if (TextUtils.isEmpty(tv_pp.getText().toString().trim())) {
                            ToastUtils.show("请填写安装设备的品牌");
                            return;
                        }else if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
                            ToastUtils.show("请填写安装设备的型号");
                            return;
                        }
                    }
                    String deviceBoard="";
                    String deviceModel="";
                    if(type==1){
                        deviceBoard =  tv_pp.getText().toString().trim();
                        deviceModel =  tv_type.getText().toString().trim();
                    }
                    // Yuan to cents: "12.5" becomes 1250 and is sent as "1250"; toBigInteger drops
                    // any fraction below a cent.
                    String price ="";
                    if (!tv_rgf.getText().toString().trim().equals("")) {
                        Double rgf = Double.valueOf(tv_rgf.getText().toString());
                        price = BigDecimal.valueOf(rgf)
                                .multiply(BigDecimal.valueOf(100))
                                .toBigInteger().toString();
                    }
                    String devicePrice ="";
                    if (!tv_price.getText().toString().trim().equals("")) {
                        Double rgf = Double.valueOf(tv_price.getText().toString());
                        devicePrice = BigDecimal.valueOf(rgf)
                                .multiply(BigDecimal.valueOf(100))
                                .toBigInteger().toString();
                    }
                    // An empty count sends 0, except replace/install, which defaults to 1.
                    int deviceCount =0 ;
                    if(!TextUtils.isEmpty(tv_number.getText().toString())){
                        deviceCount = Integer.parseInt(tv_number.getText().toString());
                    }else{
                        if(type ==1){
                            deviceCount = 1;
                        }
                    }
                    // Outside pageType 1 the labour fee is required and may not round down to
                    // zero, e.g. "0.004" gives "0" and is rejected.
                    if(pageType!=1){
                        if(TextUtils.isEmpty(price)){
                            ToastUtils.show("请填写人工费");
                            return;
                        }else if(TextUtils.equals("0",price)){
                            ToastUtils.show("人工费不能为0！");
                            return;
                        }
                        if(TextUtils.isEmpty(unit)){
                            unit = "";
                        }
                        // The same chosen parameters as joined into the problem text.
                        String otherParms = parms;

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("assetDeviceId", assetid); // 资产id
                        map.put("catalogId", "" + catalogId); // 系统所属目录id
                        map.put("catalogName", "" + tv_systemname.getText().toString().trim()); // 系统名称
                        map.put("deviceBoard", deviceBoard); // 设备品牌
                        map.put("deviceModel", deviceModel); // 设备型号
                        map.put("deviceName", "");// 设备名称
                        map.put("note", bz.getText().toString().trim()); // 备注
                        map.put("orderId", "" + orderId); // 工单id
                        map.put("title", title);  // 标题
                        map.put("type", "" + type); // 项类型
                        // Device price is only sent for replace/install items.
                        if (type == 1) {
                            map.put("devicePrice", devicePrice); // 设备价格（分）
                        }
                        map.put("repairPrice", price); // 人工价格（分）
                        map.put("systemId", "" + selectSystemId); // 系统id
                        map.put("deviceCount", "" + deviceCount); // 设备数量
                        map.put("deviceUnit", unit); // 设备单位
                        map.put("problemNote",qd); // 问题描述
                        map.put("images", images); // 图片
                        // Non-install items drop any device info so no demandAssetDeviceTmp is
                        // sent.
                        if (type != 1) {
                            value = null;
                            backupDeviceId = null;
                        }
                        // Gson returns null for null JSON, so the temp device stays null unless
                        // manual info exists.
                        EditDeviceInforbean editDeviceInforbean = new Gson().fromJson(value, EditDeviceInforbean.class);
                        // With only a spare chosen, an empty bean is created just to carry
                        // backupDeviceId.
                        if (editDeviceInforbean == null && backupDeviceId != null) {
                            editDeviceInforbean = new EditDeviceInforbean();
                        }
                        if(editDeviceInforbean!=null){
                            editDeviceInforbean.setBackupDeviceId(backupDeviceId);
                        }
                        map.put("demandAssetDeviceTmp",editDeviceInforbean);
                        // The response arrives in showData as "addItem".
                        presenter.addItem(this, map);
                    }else{
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("assetDeviceId", assetid); // 资产id
                        map.put("catalogId", "" + catalogId); // 系统所属目录id
                        map.put("catalogName", "" + tv_systemname.getText().toString().trim()); // 系统名称
                        map.put("deviceBoard", deviceBoard); // 设备品牌
                        map.put("deviceModel", deviceModel); // 设备型号
                        map.put("deviceName", "");// 设备名称
                        map.put("images", images); // 图片
                        map.put("note", bz.getText().toString().trim()); // 备注
                        map.put("orderId", "" + orderId); // 工单id
                        map.put("title", title);  // 标题
                        map.put("type", "" + type); // 项类型
                        map.put("devicePrice","0"); // 设备价格（分）
                        map.put("repairPrice","0"); // 人工价格（分）
                        map.put("preparationRole","0");
                        map.put("systemId", "" + selectSystemId); // 系统id
                        map.put("deviceCount", "" + deviceCount); // 设备数量
                        map.put("deviceUnit", ""); // 设备单位
                        map.put("problemNote",qd); // 问题描述
                        if (type != 1) {
                            value = null;
                            backupDeviceId = null;
                        }
                        EditDeviceInforbean editDeviceInforbean = new Gson().fromJson(value, EditDeviceInforbean.class);
                        if (editDeviceInforbean == null && backupDeviceId != null) {
                            editDeviceInforbean = new EditDeviceInforbean();
                        }
                        if(editDeviceInforbean!=null){
                            editDeviceInforbean.setBackupDeviceId(backupDeviceId);
                        }
                        map.put("demandAssetDeviceTmp",editDeviceInforbean);
                        presenter.addItem(this, map);
                    }
                }
                break;
            // Opens the asset's repair history, passing the name up to the first "[", e.g. "Pump
            // [A1]" becomes "Pump".
            case R.id.tv_report_history:
                String deviceName = "";
                if(assets_name.getText().toString().contains("[")){
                    deviceName = assets_name.getText().toString().substring(0,assets_name.getText().toString().indexOf("[")).trim();
                }else{
                    deviceName = assets_name.getText().toString().trim();
                }
                //跳转查看维修记录
                startActivity(new Intent(this, DeviceHistoryActivity.class).putExtra("deviceId",assetId).putExtra("deviceName",deviceName));
                break;
            // Replace/install. Catalog type 1 shows the entry button or the filled card depending
            // on whether manual JSON exists; other catalogs show the brand/model form.
            case R.id.update://更换/安装
                type = 1;
                if(mType==1){
                    if(TextUtils.isEmpty(value)){
                        tv_shebei_xinxi.setVisibility(View.VISIBLE);
                        ll_replace.setVisibility(View.GONE);
                    }else{
                        tv_shebei_xinxi.setVisibility(View.GONE);
                        ll_replace.setVisibility(View.VISIBLE);
                    }
                        update_view.setVisibility(View.GONE);
                }else{
                        update_view.setVisibility(View.VISIBLE);
                        tv_shebei_xinxi.setVisibility(View.GONE);
                        ll_replace.setVisibility(View.GONE);
                }
                update.setSelected(true);
                wx.setSelected(false);
                by.setSelected(false);
                ll_other_mria.setSelected(false);

                break;
            case R.id.wx://维修
                type = 0;
                updateView();
                break;
            case R.id.by://保养
                // Maintenance and "other" (below) hide every device-info view and only move the
                // highlight.
                type = 2;
                update_view.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.GONE);
                ll_replace.setVisibility(View.GONE);
                update.setSelected(false);
                wx.setSelected(false);
                ll_other_mria.setSelected(false);
                by.setSelected(true);
                break;
            case R.id.ll_other_mria://其它
                type = 3;
                update_view.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.GONE);
                ll_replace.setVisibility(View.GONE);
                update.setSelected(false);
                wx.setSelected(false);
                ll_other_mria.setSelected(true);
                by.setSelected(false);
                break;
            // With no spare chosen, reopens manual entry with the current JSON for editing; with a
            // spare, opens that spare's detail, which needs a numeric id.
            case R.id.ll_replace:
                if(TextUtils.isEmpty(backupDeviceId)) {
                    DeviceInfoBean deviceInfoBean =initDeviceInfoBean();
                    //跳转
                    startActivity(new Intent(this, DeviceInformationActivity.class).putExtra("deviceInfoBean", deviceInfoBean).putExtra("value",value));
                }else{
                    startActivity(new Intent(this, DeviceReplaceDetailActivity.class).putExtra("assetId", Integer.parseInt(backupDeviceId)));
                }
                break;
            // Clears both device sources and, outside pageType 1, unlocks the management row
            // again.
            case R.id.iv_equiment_delete:
                ll_replace.setVisibility(View.GONE);
                tv_shebei_xinxi.setVisibility(View.VISIBLE);
                backupDeviceId=null;
                value=null;
                if(pageType!=1){
                    tv_ghf.setText("");
                    ghType=-1;
                    ghf.setEnabled(true);
                    price.setVisibility(View.GONE);
                    pview.setVisibility(View.GONE);
                }
                break;
            // The edited text comes back through the QuestionDetailEventBus handler.
            case R.id.report_item://故障详细描述
                //跳转故障详细描述界面
                startActivity(new Intent(this, QuestionActivity.class).putExtra("id", questionId).putExtra("content", question_details.getText().toString().trim()));
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.select:
            case R.id.tv_systemname://系统列表
                //报事系统
                String[] split = catalogName.split(">>");
                // catalogName comes only from the intent; its first ">>" segment is passed as
                // content, e.g. "A>>B" gives "A".
                startActivity(new Intent(this, AssetsListActivity.class).putExtra("id", selectSystemId).putExtra("content", split[0]).putExtra("hasAsset", 1).putExtra("selectSystemId",selectSystemId).putExtra("companyId",companyId));
                break;
            // Assets with spares (backupsAcount above 0) pick one from the list; otherwise the
            // device details are typed in.
            case R.id.tv_shebei_xinxi://设备信息
                DeviceInfoBean deviceInfoBean =initDeviceInfoBean();
                if(backupsAcount>0){
                    startActivity(new Intent(this, EquipmentListActivity.class).putExtra("pid",id).putExtra("deviceInfoBean",deviceInfoBean).putExtra("companyId",companyId));
                }else {
                    //跳转设备信息录入界面
                    startActivity(new Intent(this, DeviceInformationActivity.class).putExtra("deviceInfoBean", deviceInfoBean).putExtra("value",value));
                }
                break;
            case R.id.assets_ll:
                // Opens the asset detail, parsing assetId, which this row only offers once
                // setDevice has stored a real id.
                startActivity(new Intent(this, DeviceDetailActivity.class).putExtra("assetId", Integer.parseInt(assetId)).putExtra("systemId", parentSystemId));
                break;
        }

    }

    /**
     * Applies the repair selection: hides all device-info views and highlights only the repair
     * button. setDevice also calls it when it forces type 0.
     */
    private void updateView(){
        update_view.setVisibility(View.GONE);
        tv_shebei_xinxi.setVisibility(View.GONE);
        ll_replace.setVisibility(View.GONE);
        update.setSelected(false);
        wx.setSelected(true);
        by.setSelected(false);
        ll_other_mria.setSelected(false);
    }

    /**
     * Receives the edited description; an empty result clears the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(QuestionDetailEventBus data) {
        if (!TextUtils.isEmpty(data.getText())) {
            question_details.setVisibility(View.VISIBLE);
            question_details.setText(data.getText());
        }else{
            question_details.setText("");
        }
    }


    /**
     * Dispatches presenter responses by method name, dismissing the loading dialog first for every
     * response.
     */
    @Override
    public void showData(Object bean, String methodName) {
        if (mPgDialog != null) {
            if (mPgDialog.isShowing())
                mPgDialog.dismiss();
        }
        // A saved item posts a MessageEvent for other subscribers and closes the screen.
        if (TextUtils.equals("addItem", methodName)) {
            MessageEvent mEvent = new MessageEvent(1, 2, "");
            EventBus.getDefault().post(mEvent);
            finish();
        } else if (TextUtils.equals("assetParameters", methodName)) {
            // Rebuilds the chips from the server's parameter groups; here the group title is
            // prefixed into the name itself, e.g. "颜色:红".
            if (bean instanceof ArrayList) {
                List<ParmsMainBean> parmsMainBeans = (List<ParmsMainBean>) bean;
                parmsBeans.clear();
                parms.removeAllViews();
                for (ParmsMainBean i : parmsMainBeans) {
                    List<ParmsBean> parmsBeans1 = i.getParmsBeans();
                    for (ParmsBean j : parmsBeans1) {
                        if (j.isSelect()) {
                            j.setParmsName(i.getTitle()+":"+j.getParmsName());
                            parmsBeans.add(j);
                        }
                    }
                }
                // An empty response hides both the chip area and its divider.
                if (parmsMainBeans.size() > 0) {
                    parms.setVisibility(View.VISIBLE);
                }else{
                    parms_view.setVisibility(View.GONE);
                    parms.setVisibility(View.GONE);
                }
                // The add chip is only added when nothing is preselected.
                if (parmsBeans.size() <= 0) {
                    ParmsBean parmsBean =new ParmsBean();
                    parmsBean.setParmsName("详细参数");
                    parmsBeans.add(parmsBean);
                }
                for (int i = 0; i < parmsBeans.size(); i++) {
                    View item = getLayoutInflater().inflate(R.layout.auto_parms_item, null);
                    final TextView tv = item.findViewById(R.id.tv_item);
                    tv.setText(parmsBeans.get(i).getParmsName());
                    ImageView close = item.findViewById(R.id.btn_remove);
                    // Icon handling applies only when there is a single chip: the add chip gets
                    // the add icon, and a lone real parameter hides its icon.
                    if (parmsBeans.size() > 0) {
                        if (parmsBeans.size() == 1) {
                            if (parmsBeans.get(0).getParmsName().contains("详细参数")) {
                                close.setVisibility(View.VISIBLE);
                                if (i == parmsBeans.size() - 1) {
                                    close.setImageDrawable(getResources().getDrawable(R.mipmap.add_icon));
                                }
                            } else {
                                close.setVisibility(View.GONE);
                            }
                        }
                    }
                    parms.addView(item);
                    final int finalI = i;
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps only act when the list is exactly the single add chip, which
                            // then opens the picker with this response's groups.
                            if (parmsBeans.size() > 0 && parmsBeans.size() == 1) {
                                if (parmsBeans.get(0).getParmsName().contains("详细参数")) {
                                    if (tv.getText().equals("详细参数")) {
                                        startActivity(new Intent(ReportItemActivity.this, ParmsAddActivity.class).putExtra("parmsMainBeans", (Serializable) parmsMainBeans));
                                    } else {
                                        parmsBeans.get(finalI).setSelect(false);
                                        parms.removeView(item);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } else if (TextUtils.equals("deviceItem", methodName)) {
            // Device details for the order's asset: the platform category becomes id and the asset
            // card is filled before parameters load with the now-set asset id.
            DeviceItemBean deviceItemBean = (DeviceItemBean) ((BaseEntity) bean).getData();
            this.id =deviceItemBean.getPlatformCategoryId();
            setDevice(String.valueOf(deviceItemBean.getId()), deviceItemBean.getName(), deviceItemBean.getSearchName(), deviceItemBean.getSequenceNum(), deviceItemBean.getHierarchicName(),
                    deviceItemBean.getAddress(), deviceItemBean.getPlatformCategoryId(), deviceItemBean.getMediaUrl(), deviceItemBean.getWorkingStatus());
            presenter.assetParameters(currentBoardBean.getCompanyCatalogId(), Integer.parseInt(assetId));
        }else if (TextUtils.equals("addReportItemImage", methodName)) {
            String data = (String) ((BaseEntity) bean).getData();
            if(TextUtils.isEmpty(images)){
                images += data;
            }else{
                images += ","+ data;
            }
            String[] imemageArray = images.split(",");
            imageBeans.clear();
            for (int i= 0;i<imemageArray.length;i++){
                imageBeans.add(new ImageBean(imemageArray[i],""));
            }
            // The add tile is re-added only below 9 photos, which caps the list at 9 real images.
            if(imageBeans.size()<9)
                initImageData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the add tile at index 0: type 1 and empty URLs, which the removal rebuild skips.
     */
    private void initImageData(){
        ImageBean imageBean = new ImageBean();
        imageBean.setSkilUrl("");
        imageBean.setImageUrl("");
        imageBean.setType(1);
        imageBeans.add(0, imageBean);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onFail(Object bean, String methodName) {

    }

    /**
     * 设置设备
     */
    private void setDevice(String assetId, String assetName, String searchName, String sequenceNum, String hierarchicName, String address, int platformCategoryId, String scanUrl, int workingStatus) {
        // Every catalog type except 2 labels the action "更换"; type 2 labels it "安装".
        if(mType!=2){
            tv_replace_or_install.setText("更换");
        }else{
            tv_replace_or_install.setText("安装");
        }
        if(type==1&&mType==1){
            tv_shebei_xinxi.setVisibility(View.VISIBLE);
            update_view.setVisibility(View.GONE);
        }else if(type==1){
            tv_shebei_xinxi.setVisibility(View.GONE);
            update_view.setVisibility(View.VISIBLE);
        }


        assets_ll.setVisibility(View.VISIBLE);
        this.assetId = "-1";//资产id
        this.assetName = "";//资产名称
        // The parameters shadow the fields, so the this. prefix is what stores them.
        this.assetId = assetId;//资产id
        this.assetName = assetName;//资产名称

        if (!TextUtils.isEmpty(this.assetName)) {
            // Any working status other than 1 marks the asset "维修中" in red; unless assetType is 2,
            // it also hides replace/install and forces the repair type.
            if (workingStatus != 1) {
                // mutate() gives this view its own drawable state, so recoloring does not change
                // other views sharing the background.
                GradientDrawable gradientDrawable1 = (GradientDrawable) tv_assets_type.getBackground().mutate();
                gradientDrawable1.setColor(getResources().getColor(R.color.color_FF0E0E));
                tv_assets_type.setText("维修中");
                if(assetType!=2){
                    update.setVisibility(View.GONE);
                    type=0;
                    updateView();
                }
            } else {
                GradientDrawable gradientDrawable1 = (GradientDrawable) tv_assets_type.getBackground().mutate();
                gradientDrawable1.setColor(getResources().getColor(R.color.color_10BD14));
                tv_assets_type.setText("运行中");
                update.setVisibility(View.VISIBLE);
            }
            assets_name.setText(this.assetName);
        }

        if (!TextUtils.isEmpty(searchName)) {
            searchname.setText(searchName);
        }

        if (!TextUtils.isEmpty(sequenceNum)) {
            tv_number_bianhao.setText(sequenceNum);
        } else {
            tv_number_bianhao.setText("暂未设置编号");
        }

        if (!TextUtils.isEmpty(hierarchicName)) {
            tv_area.setText(hierarchicName);
        }else{
            tv_area.setText("暂无区域");
        }

        if (!TextUtils.isEmpty(address)) {
            tv_address.setText(address);
        } else {
            tv_address.setText("暂未选择地址");
        }
        // The asset's platform category becomes the parent system sent with device info and asset
        // details.
        parentSystemId = platformCategoryId;
        if (!TextUtils.isEmpty(scanUrl)) {
            if (scanUrl.contains(",")) {
                String[] mediaUrl = scanUrl.split(",");
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + mediaUrl[0], icon, R.mipmap.icon_report_enty);
            } else
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + scanUrl, icon, R.mipmap.icon_report_enty);
        } else {
            PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + scanUrl, icon, R.mipmap.icon_report_enty);
        }

    }

    /**
     * Handles photo results. Each path compresses with Tiny and then uploads through the
     * presenter; the loading dialog stays up until showData handles the upload response.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照回调
        if (requestCode == IntentRequestCode.TAKINGPICTURES && resultCode == Activity.RESULT_OK && data != null) {
            mPgDialog.show();
            // This local holds the camera file path and shadows the images field, which stays
            // unchanged here.
            String images = data.getStringExtra("result");
            final Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(images).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    presenter.addReportItemImage(ReportItemActivity.this,outfile);
                }
            });
        } else if (requestCode == IntentRequestCode.SELECTPICTURES && resultCode == Activity.RESULT_OK && data != null) {
            //选择图库回调
            mPgDialog.show();
            ArrayList<String> list = data.getStringArrayListExtra("result");
            if (list != null) {
                String[] images = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    images[i] = list.get(i);
                }
                final Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(images).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // When ImageUtils.isImageDamage returns false for the compressed batch, a
                        // toast is shown, the dialog closes and nothing uploads.
                        if(!ImageUtils.isImageDamage(outfile)){
                            ToastUtils.show(getString(R.string.is_image_damage));
                            mPgDialog.dismiss();
                            return;
                        }
                        presenter.addReportItemImage(null,outfile);
                    }
                });
            }
        }
    }
}

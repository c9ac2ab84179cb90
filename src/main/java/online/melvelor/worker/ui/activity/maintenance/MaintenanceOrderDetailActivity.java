/*
 * Shows one maintenance order and drives its workflow actions from a single screen. init creates
 * the presenter, builds the lists and adapters, requests the detail and prepares the appointment
 * time picker. Every presenter reply arrives in showData under a tag: "getOrderDetail" fills the
 * views and decides which action controls appear, while the action tags ("scheduleYuYue",
 * "workerChuFa", "delCorWorker") and child-activity results all end by calling initData to reload.
 * The chat flow chains "createGroup" into "chatTarget" and then opens a group conversation. The
 * fields orderBean, operatorInfo, operateType and currWorkflowId are set by each load and read by
 * the click handlers afterwards.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.MaintenanceOrderDetailEvenbus;
import online.melvelor.worker.eventbus.MaintenanceOrderEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceOrderDetailActivityPresenter;
import online.melvelor.worker.service.bean.ButtonBean;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.LocationActivity;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceAddAssistantAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceOrderDetailCraftsmanAdapter;
import online.melvelor.worker.ui.adapter.OrderDetailRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceOrderDetailActivityContract;
import online.melvelor.worker.utils.ClickUtils;
import online.melvelor.worker.utils.DistanceUtils;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.ViewUtils;
import online.melvelor.worker.utils.VoiceUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MaintenanceOrderDetailActivity extends BaseMvpActivity<MaintenanceOrderDetailActivityPresenter, MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView> implements MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView {

    /**
     * Holds the string form of the "id" intent extra, or null when the extra is missing. It is
     * sent with every detail request and to the child activities, and it is parsed back to an int
     * when the evaluation screen is opened.
     */
    private String orderId;
    private MaintenanceOrderDetailActivityPresenter presenter;
    /**
     * Copied from operatorInfo on each load. Values 20, 30 and 40 pick the control_btn action in
     * onClick. Values 40 and 60 add an extra entry to the floating button list.
     */
    private int operateType;

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.iv_fab_order_detail)
    ImageView fab;
    @BindView(R.id.tv_number_order_detail)
    TextView tv_number;
    @BindView(R.id.rl_contact_detail)
    RelativeLayout contact;
    @BindView(R.id.iv_message_order_detail)
    ImageView iv_message_order_detail;
    @BindView(R.id.iv_phone_detail)
    ImageView iv_phone_detail;
    @BindView(R.id.tv_name_equipment)
    TextView tv_name;
    @BindView(R.id.tv_contact_detail)
    TextView tv_contact;
    @BindView(R.id.rl_take_detail)
    RelativeLayout take;
    @BindView(R.id.tv_take_detail)
    TextView tv_take;
    @BindView(R.id.rl_atime_detail)
    RelativeLayout atime;
    @BindView(R.id.tv_atime_detail)
    TextView tv_atime;

    @BindView(R.id.tv_repairaddress_detail)
    TextView repairaddress;
    // 故障内容
    @BindView(R.id.repaircontent)
    TextView repaircontent;
    @BindView(R.id.ll_maintenance_content)
    LinearLayout ll_maintenance_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_maintenance_content)
    View view_maintenance_content;
    @BindView(R.id.rv_order_recyclerview_detail)
    RecyclerView order_recyclerview;
    @BindView(R.id.rv_recyclerview_imagelist)
    RecyclerView recyclerview;
    private ImageRecyclerViewAdapter iadapter;
    private OrderDetailRecyclerViewAdapter adapter;
    @BindView(R.id.voice_layout)
    RelativeLayout voice_layout;
    @BindView(R.id.tv_voice_mainten_detail)
    TextView tv_voice_mainten_detail;

    @BindView(R.id.control_btn)
    RelativeLayout control_btn;
    @BindView(R.id.btn_text)
    TextView btn_text;
    @BindView(R.id.btn_iv)
    ImageView btn_iv;
    @BindView(R.id.rv_buttonRecyclerView_detail)
    RecyclerView buttonrecyclerView;

    /**
     * Backs buttonAdapter. It is rebuilt only when the operator can both operate and add
     * assistants. Otherwise it keeps the entries from the last load that rebuilt it.
     */
    List<ButtonBean> buttonBeans = new ArrayList<>();
    MaintenanceAddAssistantAdapter buttonAdapter;

    // 预约时间
    private long scheduleTime;
    // 预约时间弹框
    private TimePickerView pvTime2;
    /**
     * Holds the base info id. It is passed as a string to the maintenance content screen.
     */
    private int scheduleId;
    // 关联合同Id
    private int contractId;
    /**
     * Comes from operatorInfo on each load. Every workflow call and child activity receives it, so
     * an action taken before the first load sends 0.
     */
    private int currWorkflowId;

    // 协助者数据源
    @BindView(R.id.worker_recyclerview)
    RecyclerView worker_recyclerview;
    private MaintenanceOrderDetailCraftsmanAdapter workerContorlRecyclerViewAdapter;


    /**
     * The node, image and assistant lists are cleared and refilled in place. This keeps the
     * adapters that were given these exact list objects showing current data after
     * notifyDataSetChanged.
     */
    List<MaintenanceOrderDetailBean.NodesBean> orderInfoBeanList = new ArrayList<>();
    List<ImageBean> imageBeanArrayList = new ArrayList<>();
    List<MaintenanceOrderDetailBean.WorkersBean> workerPeople = new ArrayList<>();

    @BindView(R.id.worker_recyclerview_repair)
    RecyclerView worker_recyclerview_repair;
    MaintenanceOrderDetailCraftsmanAdapter workerContorlRecyclerViewAdapter_repair;
    List<MaintenanceOrderDetailBean.WorkersBean> repairPeople = new ArrayList<>();

    int type = 0;

    /**
     * True while the button list is treated as expanded. It starts true to match the 45 degree fab
     * rotation set in initView.
     */
    boolean isClick = true;
    @BindView(R.id.repair_layout)
    LinearLayout repair_layout;

    @BindView(R.id.iv_checkReport_order_detail)
    ImageView checkReport;

    /**
     * Stays null until the first successful detail load. The message, address and phone click
     * handlers read it without a null check.
     */
    private MaintenanceOrderDetailBean.BaseInfoBean orderBean;
    private MaintenanceOrderDetailBean.OperatorInfoBean operatorInfo;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    private String name;
    private ImGroupBean imGroupBean;

    /**
     * The application's position is copied in on each reload. A latitude of 0 is treated as no
     * position when the address is formatted.
     */
    private double lat;
    private double lon;


    @Override
    protected MaintenanceOrderDetailActivityPresenter CreatePresenter() {
        return new MaintenanceOrderDetailActivityPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail_maintenance;
    }

    @Override
    protected void init() {
        // The order matters. The presenter must exist before any request is made, initView creates
        // the adapters that showData and initListener use, and the picker is built before
        // control_btn can show it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initTimePickerBuilder();
        initListener();
    }

    private void initListener() {
        // Pull to refresh reads the position again and requests the detail with a null context,
        // where initData passes this activity.
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lat = BaseApplication.newInstance.currentLatitude;
                lon = BaseApplication.newInstance.currentLongitude;
                presenter.getOrderDetail(null, orderId, lat, lon);
            }
        });
        // The screen shows a single record, so only pull to refresh is enabled.
        swipe_refresh_layout.setEnableLoadmore(false);
        workerContorlRecyclerViewAdapter_repair.setOnItemDeleteListener(new MaintenanceOrderDetailCraftsmanAdapter.OnItemDeleteListener() {
            @Override
            public void OnItemDeleteListener(int position) {
                // The position indexes repairPeople, which is the same list this adapter displays.
                // The id therefore matches the row that was tapped.
                int workId = repairPeople.get(position).getId();//获取要删除的协助者Id
                presenter.delCorWorker(MaintenanceOrderDetailActivity.this, orderId, workId);
            }
        });
        // Taps on an assistant row are accepted but do nothing.
        workerContorlRecyclerViewAdapter_repair.setOnItemListener(new MaintenanceOrderDetailCraftsmanAdapter.OnItemListener() {
            @Override
            public void OnItemListener(MaintenanceOrderDetailBean.WorkersBean workersBean) {
            }
        });
        buttonAdapter.setOnItemClick(new MaintenanceAddAssistantAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(ButtonBean buttonBean) {
                // Dispatch is by button text, so these literals must match the ones showData uses
                // to build buttonBeans.
                if (TextUtils.equals("出发", buttonBean.getText())) {
                    presenter.workerChuFa(MaintenanceOrderDetailActivity.this, currWorkflowId);
                } else if (TextUtils.equals("添加协助者", buttonBean.getText())) {
                    // Request code 10005 is shared with the control_btn assistant and assignment
                    // flows. onActivityResult reloads for it on RESULT_OK.
                    startActivityForResult(new Intent(MaintenanceOrderDetailActivity.this, MaintenanceParterActivity.class).putExtra("orderId", orderId).putExtra("title", "添加协助者").putExtra("currWorkflowId", currWorkflowId), 10005);
                } else if (TextUtils.equals("提交维修报告", buttonBean.getText())) {
                    // The report screen gets the loaded orderBean, so this button only appears
                    // after a load. Request code 10007 reloads on RESULT_OK.
                    startActivityForResult(new Intent(MaintenanceOrderDetailActivity.this, MaintenanceAddReportActivity.class).putExtra("currWorkflowId", currWorkflowId).putExtra("orderBean", orderBean).putExtra("orderId", orderId), 10007);
                }
            }
        });
    }

    private void initView() {
        if (getIntent() != null) {
            // getIntExtra returns -1 when "id" is absent, and that value is mapped to a null
            // orderId.
            int id = getIntent().getIntExtra("id", -1);
            orderId = String.valueOf(id);
            if (id == -1) orderId = null;
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("维保单详情");

        // The fab starts rotated 45 degrees, which is the state that isClick == true expects.
        fab.animate().rotation(45);
        PicUtil.loadCirclePic(this, "file:///android_asset/addblue.png", fab);

        // The negative spacing of -20 pulls adjacent workflow node items closer together.
        order_recyclerview.addItemDecoration(new SpacesItemDecoration(-(20)));
        order_recyclerview.setNestedScrollingEnabled(false);
        order_recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new OrderDetailRecyclerViewAdapter(this, orderInfoBeanList);
        order_recyclerview.setAdapter(adapter);
        //故障图片
        LinearLayoutManager staggeredGridLayoutManager = new MyLinearLayoutManager(this);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        iadapter = new ImageRecyclerViewAdapter(this, imageBeanArrayList, false, false);
        recyclerview.setAdapter(iadapter);
        buttonrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buttonAdapter = new MaintenanceAddAssistantAdapter(this, buttonBeans);
        buttonrecyclerView.setAdapter(buttonAdapter);
        worker_recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        worker_recyclerview.setNestedScrollingEnabled(false);
        worker_recyclerview_repair.setLayoutManager(new MyLinearLayoutManager(this));
        worker_recyclerview_repair.setNestedScrollingEnabled(false);
        workerContorlRecyclerViewAdapter = new MaintenanceOrderDetailCraftsmanAdapter(this, workerPeople);
        //协助匠
        workerContorlRecyclerViewAdapter_repair = new MaintenanceOrderDetailCraftsmanAdapter(this, repairPeople);
        worker_recyclerview.setAdapter(workerContorlRecyclerViewAdapter);
        worker_recyclerview_repair.setAdapter(workerContorlRecyclerViewAdapter_repair);

    }

    /**
     * Single reload path used at start, on MaintenanceOrderEventBus events, after every successful
     * action and after RESULT_OK from a child screen.
     */
    private void initData() {
        //获取经度，维度
        lat = BaseApplication.newInstance.currentLatitude;
        lon = BaseApplication.newInstance.currentLongitude;
        presenter.getOrderDetail(this, orderId, lat, lon);
    }

    /**
     * Any MaintenanceOrderEventBus post triggers a reload on the main thread. The event carries no
     * data that is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MaintenanceOrderEventBus orderEventBus) {
        initData();
    }

    /**
     * Handles every presenter reply by its tag. The refresh spinner is stopped first, so it ends
     * for every tag, including ones that change nothing.
     */
    @Override
    public void showData(Object data, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }

        if (TextUtils.equals("getOrderDetail", tag)) {
            // This is an unchecked cast. It relies on the presenter sending a BaseEntity of
            // MaintenanceOrderDetailBean under this tag.
            BaseEntity<MaintenanceOrderDetailBean> baseEntity = (BaseEntity) data;

            MaintenanceOrderDetailBean.BaseInfoBean baseInfo = baseEntity.getData().getBaseInfo();
            // A missing base info stops the update here. The order, nodes, workers and buttons
            // then keep their previous contents.
            if (baseInfo == null) return;
            orderBean = baseInfo;
            scheduleId = orderBean.getId();
            int orderType = orderBean.getOrderType();
            // orderType 0 shows the maintenance content row and hides the fault text. Type 1 does
            // the reverse. Any other value leaves the visibility from the layout or the previous
            // load.
            if (orderType == 0) {
                ll_maintenance_content.setVisibility(View.VISIBLE);
                view_maintenance_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                repaircontent.setVisibility(View.GONE);
            } else if (orderType == 1) {
                ll_maintenance_content.setVisibility(View.GONE);
                view_maintenance_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                repaircontent.setVisibility(View.VISIBLE);
            }
            contractId = orderBean.getContractId();
            tv_number.setText(orderBean.getOrderNum());

            // repairUserIdType 1 hides both contact icons. Otherwise the "chatInfo" preference
            // equal to "1" shows the message icon and leaves the phone icon as it was, and any
            // other value shows the phone icon instead.
            if (orderBean.getRepairUserIdType() == 1) {
                iv_message_order_detail.setVisibility(View.GONE);
                iv_phone_detail.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals("1", SharedPreferencesUtils.getString(this, "chatInfo"))) {
                    iv_message_order_detail.setVisibility(View.VISIBLE);
                } else {
                    iv_message_order_detail.setVisibility(View.GONE);
                    iv_phone_detail.setVisibility(View.VISIBLE);
                }
            }

            tv_name.setText(orderBean.getCatalogName());
            // An empty demand worker name hides the contact row. No branch here makes it visible
            // again on a later reload.
            if (!TextUtils.isEmpty(orderBean.getDemandWorkerName()))
                tv_contact.setText(orderBean.getDemandWorkerName());
            else contact.setVisibility(View.GONE);
            tv_take.setText(orderBean.getWorkerTakerName());
            tv_atime.setText(TimeUtils.dateFormat3(orderBean.getScheduleTime()));

            // The distance text is formatted on every load but only appended in the address-zone
            // branch below.
            String distance = DistanceUtils.getOrderDetailDistance(orderBean.getDistance());

            if (!TextUtils.isEmpty(orderBean.getAddress())) {
                // The full address needs both positions to be nonzero and a zone. For example,
                // zone "A,B,C" with address "Road 1" becomes "ABCRoad 1" plus the distance. A zone
                // with fewer than three parts leaves the previous text in place.
                if (lat != 0 && orderBean.getLat() != 0 && !TextUtils.isEmpty(orderBean.getAddressZone())) {
                    String[] split = orderBean.getAddressZone().split(",");

                    if (split.length > 2) {
                        repairaddress.setText(split[0] + split[1] + split[2] + orderBean.getAddress() + distance);
                    }
                } else {
                    repairaddress.setText(orderBean.getAddress());
                }
            }

            repaircontent.setText(orderBean.getContent());

            // The video goes first, then each comma-separated image. For example, a video plus
            // "a.jpg,b.jpg" gives three items with the video at index 0.
            imageBeanArrayList.clear();
            if (!TextUtils.isEmpty(orderBean.getVideoContent())) {
                ImageBean bean = new ImageBean();
                bean.setImageUrl(orderBean.getVideoImg());
                bean.setSkilUrl(orderBean.getVideoContent());
                imageBeanArrayList.add(bean);
            }
            if (!TextUtils.isEmpty(orderBean.getImageContent())) {
                String[] strings = orderBean.getImageContent().split(",");
                for (int i = 0; i < strings.length; i++) {
                    ImageBean bean = new ImageBean(strings[i], "");
                    imageBeanArrayList.add(bean);
                }
            }
            iadapter.notifyDataSetChanged();
            // Without audio the voice row is hidden. Otherwise the length is rounded up to two
            // decimals, so 3.141 shows as 3.15'', and VoiceUtils binds playback to the label.
            if (TextUtils.isEmpty(orderBean.getAudioContent())) voice_layout.setVisibility(View.GONE);
            else {
                voice_layout.setVisibility(View.VISIBLE);
                ViewUtils.setVoiceWidth(tv_voice_mainten_detail, orderBean.getAudioLength());
                BigDecimal b = new BigDecimal(orderBean.getAudioLength()).setScale(2, RoundingMode.UP);
                tv_voice_mainten_detail.setText(b + "''");
                VoiceUtils.startVoice(this, tv_voice_mainten_detail, orderBean.getAudioLength(), orderBean.getAudioContent());
            }


            // The nodes replace the previous list entirely and feed the workflow timeline adapter.
            List<MaintenanceOrderDetailBean.NodesBean> nodes = baseEntity.getData().getNodes();

            orderInfoBeanList.clear();
            orderInfoBeanList.addAll(nodes);
            adapter.notifyDataSetChanged();

            //协助者数据
            List<MaintenanceOrderDetailBean.WorkersBean> workers = baseEntity.getData().getWorkers();
            // The assistant section is visible only when the response has at least one worker.
            if (workers.size() > 0) {
                repair_layout.setVisibility(View.VISIBLE);

            } else {
                repair_layout.setVisibility(View.GONE);
            }
            repairPeople.clear();
            repairPeople.addAll(workers);
            // The repair user type is set before notifying, so the rebound rows see the current
            // value.
            workerContorlRecyclerViewAdapter_repair.setRepairUserIdType(orderBean.getRepairUserIdType());
            workerContorlRecyclerViewAdapter_repair.notifyDataSetChanged();

            //按钮数据
            operatorInfo = baseEntity.getData().getOperatorInfo();
            // Only commentBState 2 shows "已评价" and enables the right title bar that opens the
            // evaluation screen. States 0 and 1 hide it, and other values leave it unchanged.
            if (operatorInfo.getCommentBState() == 0) {
                tv_right_text.setVisibility(View.GONE);
                title_bar_right_layout.setEnabled(false);
            } else if (operatorInfo.getCommentBState() == 1) {
                tv_right_text.setVisibility(View.GONE);
                title_bar_right_layout.setEnabled(false);
            } else if (operatorInfo.getCommentBState() == 2) {
                tv_right_text.setVisibility(View.VISIBLE);
                tv_right_text.setText("已评价");
                title_bar_right_layout.setEnabled(true);
            }
            workerContorlRecyclerViewAdapter_repair.setCanDelCorworker(operatorInfo.isCanDelCorworker());
            operateType = operatorInfo.getOperateType();
            // control_btn is hidden first. The branches below then cover three of the four
            // canOperate/canAddCorworker combinations. When both flags are false, control_btn
            // stays hidden and the fab and button list keep their previous visibility.
            control_btn.setVisibility(View.GONE);
            btn_text.setText(operatorInfo.getOperateTypeName());
            currWorkflowId = operatorInfo.getCurrWorkflowId();
            // When the operator can only add assistants, control_btn shows that title. Its click
            // reaches the add-assistant branch unless operateType is 20, 30 or 40.
            if (!operatorInfo.isCanOperate() && operatorInfo.isCanAddCorworker()) {
                btn_text.setText(operatorInfo.getCanAddCorworkerTitle());
                fab.setVisibility(View.GONE);
                buttonrecyclerView.setVisibility(View.GONE);
                control_btn.setVisibility(View.VISIBLE);
            }
            // When both flags are set, the fab and list are shown. operateType 40 gives "出发" plus
            // "添加协助者", 60 gives "提交维修报告" plus "添加协助者", and any other value gives only "添加协助者".
            if (operatorInfo.isCanOperate() && operatorInfo.isCanAddCorworker()) {
                fab.setVisibility(View.VISIBLE);
                buttonrecyclerView.setVisibility(View.VISIBLE);
                control_btn.setVisibility(View.GONE);
                buttonBeans.clear();
                if (operateType == 40) {
                    buttonBeans.add(new ButtonBean(1, "出发"));
                } else if (operateType == 60) {
                    buttonBeans.add(new ButtonBean(1, "提交维修报告"));
                }
                buttonBeans.add(new ButtonBean(3, "添加协助者"));
                buttonAdapter.notifyDataSetChanged();
            }
            // When the operator can operate but cannot add assistants, control_btn carries the
            // operation name and the floating controls are hidden.
            if (operatorInfo.isCanOperate() && !operatorInfo.isCanAddCorworker()) {
                btn_text.setText(operatorInfo.getOperateTypeName());
                fab.setVisibility(View.GONE);
                buttonrecyclerView.setVisibility(View.GONE);
                control_btn.setVisibility(View.VISIBLE);
            }
            // This runs after the branches above, so a viewable report hides the fab and button
            // list even if they were just shown.
            checkReport.setVisibility(View.GONE);
            if (operatorInfo.isCanViewReport()) {
                checkReport.setVisibility(View.VISIBLE);
                buttonrecyclerView.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("scheduleYuYue", tag)) {
            // After a successful appointment or departure, a sticky MaintenanceOrderDetailEvenbus
            // is posted for other subscribers, and then the detail is reloaded.
            EventBus.getDefault().postSticky(new MaintenanceOrderDetailEvenbus());
            initData();
        } else if (TextUtils.equals("workerChuFa", tag)) {
            EventBus.getDefault().postSticky(new MaintenanceOrderDetailEvenbus());
            initData();
        } else if (TextUtils.equals("delCorWorker", tag)) {
            initData();
        } else if (TextUtils.equals("createGroup", tag)) {
            // The group is stored before chatTarget is requested. The chatTarget branch reads
            // imGroupBean, so this step must come first.
            imGroupBean = (ImGroupBean) data;
            presenter.chatTarget(this, orderBean.getDemandWorkerId(), String.valueOf(orderBean.getDemandWorkerId()));
        } else if (TextUtils.equals("chatTarget", tag)) {
            BaseEntity<ChatTargetBean> baseEntity = (BaseEntity<ChatTargetBean>) data;
            ChatTargetBean chatTargetBean = baseEntity.getData();
            if (RongIM.getInstance() != null) {
                // The provider answers every userId with the order's group id, title and the
                // target's photo under ContactApi.MEDIA_URL. It reads imGroupBean and orderBean
                // when the SDK calls it, not when it is registered.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        return new UserInfo(imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto()));
                    }
                }, true);
                RongIM.getInstance().refreshGroupInfoCache(new Group(imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto())));
                startPrivateChat(this, imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum());
            }
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        if (context == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException();
        }

        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }

        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("orderType", "4")
                .appendQueryParameter("title", title).build();
        // orderId and OrderType 1 travel as extras on the same intent next to the URI parameters.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).putExtra("orderId", orderId).putExtra("OrderType", 1));
    }

    /**
     * On failure only the spinner stops. The screen keeps the data from the last successful load.
     */
    @Override
    public void onFail(Object data, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.iv_fab_order_detail, R.id.iv_message_order_detail, R.id.address_rl, R.id.tv_maintenance_content, R.id.iv_phone_detail, R.id.control_btn, R.id.title_bar_right_layout, R.id.iv_checkReport_order_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://关闭页面
                // A MessageEvent with code 510 is posted to other subscribers before the screen
                // closes.
                MessageEvent messageEvent = new MessageEvent(510, 0, "");
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
            case R.id.iv_message_order_detail:
                // Without a chat group id, the screen shows a toast and stays put.
                if (TextUtils.isEmpty(orderBean.getChatGroupId())) {
                    ToastUtils.show("暂时无法聊天");
                    return;
                }
                RongIM.getInstance().startGroupChat(this, orderBean.getChatGroupId(), orderBean.getChatGroupName());
                break;
            case R.id.address_rl://地址详情
                // The map opens only when the order has both a nonzero latitude and a nonzero
                // longitude. It receives the displayed address text, the device position and the
                // order position.
                if (orderBean.getLat() != 0 && orderBean.getLon() != 0)
                    startActivity(new Intent(this, LocationActivity.class)
                            .putExtra("title", "故障位置").putExtra("name", repairaddress.getText().toString())
                            .putExtra("mlat", BaseApplication.newInstance.currentLatitude)
                            .putExtra("mlon", BaseApplication.newInstance.currentLongitude)
                            .putExtra("type", 0)
                            .putExtra("lat", orderBean.getLat())
                            .putExtra("lon", orderBean.getLon()));
                break;
            case R.id.tv_maintenance_content:
                startActivity(new Intent(this, MaintenanceContentActivity.class)
                        .putExtra("contractId", contractId)
                        .putExtra("scheduleId", String.valueOf(scheduleId)));
                break;
            case R.id.iv_phone_detail:
                // The call uses the demand worker's phone and the name currently shown in the
                // contact row.
                new PhoneUtils().callPhone(this, orderBean.getDemandWorkerPhone(), tv_contact.getText().toString());
                break;
            case R.id.title_bar_right_layout://查看评价
                // This row is enabled only after a load with commentBState 2, and by then orderId
                // has come from the intent.
                startActivity(new Intent(this, MaintenanceEvaluateActivity.class).putExtra("orderId", Integer.parseInt(orderId)));
                break;
            case R.id.iv_fab_order_detail:
                // The toggle runs only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    // When isClick is true, the fab rotates to 0 and the list collapses. When it
                    // is false, the fab rotates back to 45 and the list expands. The flag then
                    // flips.
                    if (isClick) {
                        fab.animate().rotation(0);
                        buttonAnimation(-1);
                    } else {
                        fab.animate().rotation(45);
                        buttonAnimation(1);
                    }
                    isClick = !isClick;
                }
                break;
            case R.id.control_btn://控制按钮
                // Type 20 asks whether to change the appointment. "是" opens the picker, and "否"
                // confirms through scheduleYuYue without a time. Type 30 opens the same partner
                // screen titled "分配匠" for assignment. Type 40 departs. Otherwise the assistant
                // screen opens only if operatorInfo allows it.
                if (operateType == 20) {
                    MessageDialog messageDialog = new MessageDialog(this, "是否更改预约时间", "是", "否");
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            pvTime2.show();
                        }
                    });
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog.dismiss();
                            presenter.scheduleYuYue(MaintenanceOrderDetailActivity.this, currWorkflowId);
                        }
                    });
                    messageDialog.show();
                } else if (operateType == 30) {
                    startActivityForResult(new Intent(this, MaintenanceParterActivity.class).putExtra("orderId", orderId).putExtra("title", "分配匠").putExtra("currWorkflowId", currWorkflowId), 10005);
                } else if (operateType == 40) {
                    presenter.workerChuFa(this, currWorkflowId);
                } else if (operatorInfo != null && operatorInfo.isCanAddCorworker()) {
                    startActivityForResult(new Intent(this, MaintenanceParterActivity.class).putExtra("orderId", orderId).putExtra("title", "添加协助者").putExtra("currWorkflowId", currWorkflowId), 10005);
                }
                break;
            case R.id.iv_checkReport_order_detail:
                // The report list gets 0 as the repair user type when no order has been loaded
                // yet.
                int repairUserIdType = 0;
                if (orderBean != null) {
                    repairUserIdType = orderBean.getRepairUserIdType();
                }
                startActivity(new Intent(this, MaintenanceReportListActivity.class).putExtra("repairUserIdType", repairUserIdType).putExtra("orderId", orderId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload only on RESULT_OK (-1). A cancelled child screen leaves the
        // data as it was.
        if (requestCode == 10005) {
            if (resultCode == -1) {
                initData();
            }
        } else if (requestCode == 10007) {
            if (resultCode == -1) {
                initData();
            }
        }
    }

    /**
     * A positive tag shows the button list. Zero or a negative tag hides it.
     */
    public void buttonAnimation(int tag) {
        if (tag > 0)  //展开
            buttonrecyclerView.setVisibility(View.VISIBLE);
        else //折叠
            buttonrecyclerView.setVisibility(View.GONE);
    }

    /**
     * Builds the appointment picker once. It shows year, month, day, hour and minute but not
     * seconds. The initial date comes from StrUtil.getFetureDate with the negated stored work age,
     * or 0 when that is empty.
     */
    private void initTimePickerBuilder() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate2 = Calendar.getInstance();
        if (!UserDao.getLastUser().getAge().equals("")) {
            startDate2.setTime(StrUtil.getFetureDate(-Integer.parseInt(UserDao.getLastUser().getAge())));
        } else {
            startDate2.setTime(StrUtil.getFetureDate(-Integer.parseInt("0")));
        }
        Calendar startDate3 = Calendar.getInstance();
        if (!UserDao.getLastUser().getWorkage().equals("")) {
            startDate3.setTime(StrUtil.getFetureDate(-Integer.parseInt(UserDao.getLastUser().getWorkage())));
        } else {
            startDate3.setTime(StrUtil.getFetureDate(-Integer.parseInt("0")));
        }
        // Setting year, month and date to their own values keeps the current time of day, so the
        // range runs from now until the same date one year later.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        //时间选择器
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setonTimeSelect(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleColor(getResources().getColor(R.color.colorBlack))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(startDate3)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorWhite))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示标签
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * The chosen time is only acted on after "是" in this dialog. "否" discards it.
     */
    private void setonTimeSelect(final Date date) {
        MessageDialog messageDialog = new MessageDialog(MaintenanceOrderDetailActivity.this, "确定预约时间?", "是", "否");
        messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                // The time is stored in milliseconds, and the label is updated locally before the
                // presenter replies. A successful "scheduleYuYue" reply then reloads the detail.
                scheduleTime = date.getTime();
                tv_atime.setText(TimeUtils.dateFormat3(scheduleTime));
                presenter.scheduleYuYue(MaintenanceOrderDetailActivity.this, currWorkflowId, scheduleTime);
            }
        });
        messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }
}

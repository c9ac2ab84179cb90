/*
 * Shows one maintenance order's detail screen. It reads the order id from the launching intent,
 * asks the presenter for the order detail along with the device's current coordinates, and fills
 * the header, address, media strip, workflow nodes, assistant list and title-bar rating state in
 * showData. User actions such as departing, rescheduling, assigning or adding assistants,
 * submitting a report or removing an assistant go back through the presenter or to other screens.
 * Successful replies and OK results re-run initData, so the page reloads from the server. The
 * click handlers read orderBean, operatorInfo and currWorkflowId, which only a detail reply sets,
 * and opening chat runs createGroup, then chatTarget, then a group conversation URI.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.app.Activity;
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
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.ViewUtils;
import online.melvelor.worker.utils.VoiceUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;
import online.melvelor.worker.view.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * rongyun聊天
 * 维保单详情
 */

@BindEventBus
public class RongMaintenanceOrderDetailActivity extends BaseMvpActivity<MaintenanceOrderDetailActivityPresenter, MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView> implements MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView {

    @BindView(R.id.title_bar_left_layout)     //标题左图标
            LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)     //标题右图标
            LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_root_layout)     //标题根布局
            RelativeLayout title_bar_root_layout;
    @BindView(io.rong.imkit.R.id.tv_title)             //标题
            TextView tv_title;
    @BindView(R.id.tv_number_order_detail)            //维修单号
            TextView tv_number;
    @BindView(R.id.tv_name_equipment)                 //设备或系统名称
            TextView tv_name;
    @BindView(R.id.iv_message_order_detail)           //聊天
            ImageView iv_message_order_detail;
    @BindView(R.id.iv_phone_detail)
    ImageView iv_phone_detail;
    @BindView(R.id.rl_contact_detail)                //联系人
            RelativeLayout contact;
    @BindView(R.id.tv_contact_detail)
    TextView tv_contact;
    @BindView(R.id.rl_take_detail)                   //接单人
            RelativeLayout take;
    @BindView(R.id.tv_take_detail)
    TextView tv_take;
    @BindView(R.id.rl_atime_detail)                   //预约时间
            RelativeLayout atime;
    @BindView(R.id.tv_atime_detail)
    TextView tv_atime;
    @BindView(R.id.tv_repairaddress_detail)           //预约地址
            TextView repairaddress;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.repaircontent)                     //预约内容
            TextView repaircontent;
    @BindView(R.id.rv_recyclerview_imagelist)         //图片列表
            RecyclerView recyclerview;
    @BindView(R.id.tv_voice_mainten_detail)             //语音
            TextView tv_voice_mainten_detail;
    @BindView(R.id.rv_order_recyclerview_detail)      //工单详情列表
            RecyclerView order_recyclerview;
    @BindView(R.id.iv_checkReport_order_detail)       //查看检查报告
            ImageView checkReport;
    @BindView(R.id.repair_layout)                    //维修人员部分
            LinearLayout repair_layout;
    @BindView(R.id.worker_recyclerview_repair)
    RecyclerView worker_recyclerview_repair;        //维修人员列表
    @BindView(R.id.control_btn)
    RelativeLayout control_btn;         //底部操作按钮
    @BindView(R.id.btn_iv)
    ImageView btn_iv;
    @BindView(R.id.btn_text)
    TextView btn_text;
    @BindView(R.id.voice_layout)
    RelativeLayout voice_layout;            //创建者语音部分
    /**
     * Bound by a numeric id rather than an R constant. The pull listener and both presenter
     * callbacks stop this view's refresh animation.
     */
    @BindView(2131297510)
    SmartRefreshLayout swipe_refresh_layout;   //刷新控件
    @BindView(R.id.ll_maintenance_content)
    LinearLayout ll_maintenance_content;
    @BindView(R.id.view_maintenance_content)
    View view_maintenance_content;

    @BindView(R.id.iv_fab_order_detail)
    ImageView fab;
    //    //底部按钮列表
    @BindView(R.id.rv_buttonRecyclerView_detail)
    RecyclerView buttonrecyclerView;
    /**
     * Menu adapter over buttonBeans. Its click handler in initListener dispatches on each button's
     * label text, so the labels compared there must match the texts stored in buttonBeans.
     */
    MaintenanceAddAssistantAdapter buttonAdapter;
    //    //底部按钮集合
    List<ButtonBean> buttonBeans = new ArrayList<>();
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private int operateType;                //底部按钮状态(20.改约 30.分配匠 40.出发)
    private String name;                    //设备或系统名称
    //    //是否点击
    boolean isClick = true;
    private MaintenanceOrderDetailActivityPresenter presenter;
    private String orderId;                        //工单id
    private OrderDetailRecyclerViewAdapter adapter;  //工单详情列表适配器
    private ImageRecyclerViewAdapter iadapter;         //图片列表适配器
    private MaintenanceOrderDetailCraftsmanAdapter workerContorlRecyclerViewAdapter;//添加匠人选中列表适配器
    /**
     * Adapter over repairPeople. The delete callback indexes repairPeople with the adapter
     * position, so the adapter and that callback must keep working on the same list object.
     */
    MaintenanceOrderDetailCraftsmanAdapter workerContorlRecyclerViewAdapter_repair;//添加匠人选中列表适配器
    private int scheduleId;//预约id
    int type = 0;
    /**
     * Epoch milliseconds taken from the picker's Date and sent with the reschedule request.
     */
    private long scheduleTime;//预约时间
    /**
     * Replaced on every detail load from operatorInfo. The depart, reschedule, partner and report
     * flows all send it.
     */
    private int currWorkflowId;         //工单进度id
    private int contractId;        //合同id
    private ImGroupBean imGroupBean;
    private MaintenanceOrderDetailBean.BaseInfoBean orderBean;  //基础信息
    private MaintenanceOrderDetailBean.OperatorInfoBean operatorInfo; //底部按钮

    //工单详情数据
    List<MaintenanceOrderDetailBean.NodesBean> orderInfoBeanList = new ArrayList<>();
    //图片集合
    List<ImageBean> imageBeanArrayList = new ArrayList<>();
    //相关维修人员集合
    List<MaintenanceOrderDetailBean.WorkersBean> workerPeople = new ArrayList<>();
    /**
     * Cleared and refilled from the detail reply's workers on every load, so the list object
     * itself is never replaced.
     */
    List<MaintenanceOrderDetailBean.WorkersBean> repairPeople = new ArrayList<>();
    @BindView(R.id.worker_recyclerview)
    RecyclerView worker_recyclerview;        //相关维修人员列表

    private TimePickerView pvTime2;
    /**
     * Re-read from BaseApplication before each detail request. A zero in either value is treated
     * as an unknown position when deciding whether to show the distance.
     */
    private double lat;//纬度
    private double lon;//经度


    @Override
    protected void init() {

        // Order matters: initListener attaches to adapters that initView creates, and the control
        // button's reschedule path needs pvTime2 from initTimePickerBuilder.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initTimePickerBuilder();

        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail_maintenance;
    }

    @Override
    protected MaintenanceOrderDetailActivityPresenter CreatePresenter() {
        return new MaintenanceOrderDetailActivityPresenter();
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Location is read again on each pull, so the distance the server returns reflects
                // where the device is now.
                lat = BaseApplication.newInstance.currentLatitude;
                lon = BaseApplication.newInstance.currentLongitude;
                //获取工单详情
                presenter.getOrderDetail(null, orderId, lat, lon);
            }
        });
        // Only pull-down refresh is used; this screen has no paging.
        swipe_refresh_layout.setEnableLoadmore(false);
        workerContorlRecyclerViewAdapter_repair.setOnItemDeleteListener(new MaintenanceOrderDetailCraftsmanAdapter.OnItemDeleteListener() {
            @Override
            public void OnItemDeleteListener(int position) {
                // The adapter position maps straight into repairPeople, and that entry's id is
                // what gets removed on the server.
                int corworkerId = repairPeople.get(position).getId();
                //删除协助者
                presenter.delCorWorker(RongMaintenanceOrderDetailActivity.this, orderId, corworkerId);
            }
        });
        workerContorlRecyclerViewAdapter_repair.setOnItemListener(new MaintenanceOrderDetailCraftsmanAdapter.OnItemListener() {
            @Override
            public void OnItemListener(MaintenanceOrderDetailBean.WorkersBean workersBean) {
            }
        });
        buttonAdapter.setOnItemClick(new MaintenanceAddAssistantAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(ButtonBean buttonBean) {
                // Dispatch is by label text. For example, a button labelled "出发" sends the depart
                // request for the current workflow id.
                if (TextUtils.equals("出发", buttonBean.getText())) {//出发请求
                    presenter.workerChuFa(RongMaintenanceOrderDetailActivity.this, currWorkflowId);
                } else if (TextUtils.equals("添加协助者", buttonBean.getText())) {//添加协助者
                    // Uses request code 10005, which it shares with assigning a craftsman.
                    // onActivityResult reloads the page only on RESULT_OK.
                    startActivityForResult(new Intent(RongMaintenanceOrderDetailActivity.this, MaintenanceParterActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("title", "添加协助者")
                            .putExtra("currWorkflowId", currWorkflowId), 10005);
                } else if ("提交维修报告".equals(buttonBean.getText())) {//提交维修报告
                    // Passes the current base info so the report screen has the order's data.
                    // Request code 10007 triggers a reload on RESULT_OK.
                    startActivityForResult(new Intent(RongMaintenanceOrderDetailActivity.this, MaintenanceAddReportActivity.class)
                            .putExtra("currWorkflowId", currWorkflowId)
                            .putExtra("orderBean", orderBean)
                            .putExtra("orderId", orderId), 10007);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent, and that case leaves orderId null rather
            // than the string "-1".
            int id = getIntent().getIntExtra("id", -1);
            orderId = String.valueOf(id);
            if (id == -1) {
                orderId = null;
            }
        }

        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("维保单详情");

        // Starts rotated 45 degrees, which matches the initial isClick value of true.
        fab.animate().rotation(45);
        PicUtil.loadCirclePic(this, "file:///android_asset/addblue.png", fab);

        //工单列表
        order_recyclerview.addItemDecoration(new SpacesItemDecoration(-20));
        // Nested scrolling is off so the list moves with the outer page instead of scrolling on
        // its own.
        order_recyclerview.setNestedScrollingEnabled(false);
        order_recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        //工单列表适配器
        adapter = new OrderDetailRecyclerViewAdapter(this, orderInfoBeanList);
        order_recyclerview.setAdapter(adapter);

        //创建图片适配器
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        // Images and the video thumbnail appear as a horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        //ImageBean:图片链接，视频名称、视频时长
        iadapter = new ImageRecyclerViewAdapter(this, imageBeanArrayList, false, false);
        recyclerview.setAdapter(iadapter);
        //底部按钮列表
        buttonrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before initListener runs, because initListener sets the click handler on it.
        buttonAdapter = new MaintenanceAddAssistantAdapter(this, buttonBeans);
        buttonrecyclerView.setAdapter(buttonAdapter);

        //相关维修人员列表
        worker_recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        worker_recyclerview.setNestedScrollingEnabled(false);
        worker_recyclerview_repair.setLayoutManager(new MyLinearLayoutManager(this));
        worker_recyclerview_repair.setNestedScrollingEnabled(false);
        //相关维修人员列表适配器
        workerContorlRecyclerViewAdapter = new MaintenanceOrderDetailCraftsmanAdapter(RongMaintenanceOrderDetailActivity.this, workerPeople);
        // Both adapters use the same class over separate lists. Only the repair one gets delete
        // and item listeners.
        workerContorlRecyclerViewAdapter_repair = new MaintenanceOrderDetailCraftsmanAdapter(RongMaintenanceOrderDetailActivity.this, repairPeople);
        worker_recyclerview.setAdapter(workerContorlRecyclerViewAdapter);
        worker_recyclerview_repair.setAdapter(workerContorlRecyclerViewAdapter_repair);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Called again after every successful action and OK result, so it is the single path that
        // reloads the page.
        lat = BaseApplication.newInstance.currentLatitude;
        lon = BaseApplication.newInstance.currentLongitude;
        //获取工单详情
        presenter.getOrderDetail(this, orderId, lat, lon);
    }

    @Override
    public void showData(Object data, String toKey) {
        // Ends the pull animation for any reply, whatever the key.
        if (swipe_refresh_layout.isRefreshing()) {//刷新控件停止刷新
            swipe_refresh_layout.finishRefresh();
        }
        // The presenter tags each reply with the name of the request that produced it, and each
        // branch handles one of those keys.
        if (TextUtils.equals("getOrderDetail", toKey)) {//获取工单详情
            BaseEntity<MaintenanceOrderDetailBean> baseEntity = (BaseEntity<MaintenanceOrderDetailBean>) data;
            //根据属性id将数据进行处理
            MaintenanceOrderDetailBean.BaseInfoBean baseInfo = baseEntity.getData().getBaseInfo();//基础信息
            // A missing base info returns early, so every field and list keeps its earlier state.
            if (baseInfo == null) {
                return;
            }
            orderBean = baseInfo;
            scheduleId = orderBean.getId();//预约id
            // Order type 0 shows the maintenance-content row and hides the free-text content. Type
            // 1 does the reverse. Any other value leaves the visibility as it was.
            switch (orderBean.getOrderType()) {
                case 0:
                    ll_maintenance_content.setVisibility(View.VISIBLE);
                    view_maintenance_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.GONE);
                    repaircontent.setVisibility(View.GONE);
                    break;

                case 1:
                    ll_maintenance_content.setVisibility(View.GONE);
                    view_maintenance_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    repaircontent.setVisibility(View.VISIBLE);
                    break;
            }
            contractId = orderBean.getContractId();
            tv_number.setText(orderBean.getOrderNum());
            // Scope type 0 shows the device name; every other value shows the system name.
            switch (orderBean.getScopeType()) {
                case 0:
                    name = orderBean.getDeviceName();
                    break;
                default:

                    name = orderBean.getSystemName();
                    break;
            }
            // The chat and phone icons are hidden on every load, so their click cases are reached
            // only if something else shows them.
            iv_message_order_detail.setVisibility(View.GONE);    //聊天室
            iv_phone_detail.setVisibility(View.GONE);
            tv_name.setText(name);
            // An empty contact name hides the whole contact row, and this branch never sets that
            // row visible again.
            if (!TextUtils.isEmpty(orderBean.getDemandWorkerName())) {//联系人
                tv_contact.setText(orderBean.getDemandWorkerName());
            } else {
                contact.setVisibility(View.GONE);
            }
            tv_take.setText(orderBean.getWorkerTakerName());//接单人
            tv_atime.setText(TimeUtils.dateFormat3(orderBean.getScheduleTime()));//预约时间
            String orderDetailDistance = DistanceUtils.getOrderDetailDistance(orderBean.getDistance());
            if (!TextUtils.isEmpty(orderBean.getAddress())) {
                // The distance is appended only when both the device and the order have non-zero
                // coordinates. For example, a device latitude of 0 shows the bare address.
                if (lat != 0 && lon != 0 && orderBean.getLat() != 0 && orderBean.getLon() != 0) {
                    repairaddress.setText(orderBean.getAddress() + orderDetailDistance);
                } else {
                    repairaddress.setText(orderBean.getAddress());
                }
            }

            repaircontent.setText(orderBean.getContent());//预约内容
            //填充图片地址，视频接口
            imageBeanArrayList.clear();
            // A video comes first, using its thumbnail as the image and the video content as the
            // second field.
            if (!TextUtils.isEmpty(orderBean.getVideoContent())) {//视频接口
                ImageBean imageBean = new ImageBean();
                imageBean.setImageUrl(orderBean.getVideoImg());
                imageBean.setSkilUrl(orderBean.getVideoContent());
                imageBeanArrayList.add(imageBean);
            }
            if (!TextUtils.isEmpty(orderBean.getImageContent())) {//图片内容
                // The image content is a comma-separated list. For example, "a.jpg,b.jpg" yields
                // two beans, each with an empty second field. Java's split drops trailing empty
                // pieces, so a trailing comma adds nothing.
                String imagesUrl[] = orderBean.getImageContent().split(",");
                for (int i = 0; i < imagesUrl.length; i++) {
                    ImageBean image = new ImageBean(imagesUrl[i], "");
                    imageBeanArrayList.add(image);
                }
            }
            iadapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(orderBean.getAudioContent())) {//语音内容
                voice_layout.setVisibility(View.GONE);
            } else {
                voice_layout.setVisibility(View.VISIBLE);
                ViewUtils.setVoiceWidth(tv_voice_mainten_detail,orderBean.getAudioLength());
                // The length is rounded up to two decimals for the label. For example, 3.141
                // becomes 3.15 and is shown as 3.15''.
                BigDecimal b = new BigDecimal(orderBean.getAudioLength()).setScale(2, RoundingMode.UP);
                tv_voice_mainten_detail.setText(b + "''");
                // Hands the view, the length as a Double and the audio content to VoiceUtils.
                VoiceUtils.startVoice(this, tv_voice_mainten_detail, Double.valueOf(orderBean.getAudioLength()), orderBean.getAudioContent());
            }
            // The workflow nodes replace the previous contents of the same list that the adapter
            // was built on.
            List<MaintenanceOrderDetailBean.NodesBean> orderInfoBeanLists = baseEntity.getData().getNodes();//工单详情流程节点
            orderInfoBeanList.clear();
            orderInfoBeanList.addAll(orderInfoBeanLists);
            adapter.notifyDataSetChanged();
            //相关维修人员
            List<MaintenanceOrderDetailBean.WorkersBean> assistants = baseEntity.getData().getWorkers();//相关维修人员
            // The assistants section is shown only when the reply has at least one worker.
            if (assistants.size() > 0) {
                repair_layout.setVisibility(View.VISIBLE);
            } else {
                repair_layout.setVisibility(View.GONE);
            }
            repairPeople.clear();
            repairPeople.addAll(assistants);
            workerContorlRecyclerViewAdapter_repair.notifyDataSetChanged();
            //底部按钮
            operatorInfo = baseEntity.getData().getOperatorInfo();//操作者信息
            // Rating states 0 and 1 hide the right title text and disable its tap. State 2 shows
            // "已评价" and enables the tap that opens the rating screen. Any other value leaves the
            // title bar as it was.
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
            // The server's flag decides whether the assistant rows offer deletion.
            workerContorlRecyclerViewAdapter_repair.setCanDelCorworker(operatorInfo.isCanDelCorworker());
            // Kept for the control-button click, which branches on it: 20 reschedules, 30 assigns,
            // 40 departs, and anything else may add an assistant.
            operateType = operatorInfo.getOperateType();//底部按钮类型(预约、改约....)
            control_btn.setVisibility(View.GONE);                //底部按钮
            btn_text.setText(operatorInfo.getOperateTypeName());//底部按钮
            currWorkflowId = operatorInfo.getCurrWorkflowId();//工单进度id
            // The menu list and floating button are hidden after every load, whatever state the
            // toggle had.
            buttonrecyclerView.setVisibility(View.GONE);        //菜单列表
            fab.setVisibility(View.GONE);
            control_btn.setVisibility(View.GONE);
        } else if (TextUtils.equals("scheduleYuYue", toKey)) {//改约成功
            EventBus.getDefault().postSticky(new MaintenanceOrderDetailEvenbus());
            initData();
        } else if (TextUtils.equals("workerChuFa", toKey)) {//出发数据，设置时间
            EventBus.getDefault().postSticky(new MaintenanceOrderDetailEvenbus());
            initData();
        } else if (TextUtils.equals("delCorWorker", toKey)) {
            initData();//获取工单详情
        } else if (TextUtils.equals("createGroup", toKey)) {//创建或加入群组
            imGroupBean = (ImGroupBean) data;
            presenter.chatTarget(this, orderBean.getDemandWorkerId(), orderBean.getDemandWorkerId() + "");
        } else if (TextUtils.equals("chatTarget", toKey)) {  //获得聊天用户基础信息
            BaseEntity<ChatTargetBean> baseEntity = (BaseEntity<ChatTargetBean>) data;
            ChatTargetBean chatTargetBean = baseEntity.getData();
            // Nothing opens when the chat SDK instance is unavailable.
            if (RongIM.getInstance() == null) {
                return;
            }
            //群聊

//                                        群聊信息区提供者

            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String s) {                             //设置群信息和群成员信息的提供者
                    return new UserInfo(imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto()));
                }
            }, true);
            //设置所有会话中的群头像
            RongIM.getInstance().refreshGroupInfoCache(new Group(imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto())));
            // Opens the group conversation titled with the order number.
            startPrivateChat(RongMaintenanceOrderDetailActivity.this, imGroupBean.getGroupId(), "订单:" + orderBean.getOrderNum());

        }
    }

    /**
     * 获取信息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MaintenanceOrderEventBus messageEvent) {
        // Any MaintenanceOrderEventBus event on the bus reloads the order on the main thread.
        initData();
    }

    @Override
    public void onFail(Object data, String toKey) {
        if (swipe_refresh_layout.isRefreshing()) {//刷新控件停止刷新
            swipe_refresh_layout.finishRefresh();
        }
        // Only detail failures show a message, and only when the payload is a BaseEntity carrying
        // one.
        if (TextUtils.equals("getOrderDetail", toKey)) {
            if (data instanceof BaseEntity) {
                BaseEntity baseEntity = (BaseEntity) data;
                MyToast.makeTosht(this, baseEntity.getMsg());
            }

        }
    }


    @OnClick({R.id.iv_checkReport_order_detail, R.id.control_btn, R.id.title_bar_left_layout, R.id.iv_fab_order_detail, R.id.iv_message_order_detail, R.id.iv_phone_detail, R.id.title_bar_right_layout, R.id.address_rl, R.id.tv_maintenance_content})
    void onClick(View v) {
        // One handler covers all bound views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.iv_checkReport_order_detail:    //查看检查报告
                startActivity(new Intent(this, MaintenanceReportListActivity.class)
                        .putExtra("orderId", orderId));
                break;
            case R.id.control_btn:                      //底部按钮
                if (operateType == 20) {//改约
                    MessageDialog messageDialog = new MessageDialog(this, "是否更改预约时间", "是", "否");
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            // Yes opens the date-time picker. The chosen time then goes through
                            // setonTimeSelect.
                            pvTime2.show();
                        }
                    });
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog.dismiss();
                            // No still sends a reschedule request, but uses the overload without a
                            // new time.
                            presenter.scheduleYuYue(RongMaintenanceOrderDetailActivity.this, currWorkflowId);
                        }
                    });
                    messageDialog.show();
                } else if (operateType == 30) {//分配匠
                    startActivityForResult(new Intent(RongMaintenanceOrderDetailActivity.this, MaintenanceParterActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("title", "分配匠")
                            .putExtra("currWorkflowId", currWorkflowId), 10005);
                } else if (operateType == 40) {//出发
                    presenter.workerChuFa(RongMaintenanceOrderDetailActivity.this, currWorkflowId);
                } else {
                    // Outside the three known types, the button opens the add-assistant screen
                    // only when a detail load has set operatorInfo and it allows adding.
                    if (operatorInfo != null && operatorInfo.isCanAddCorworker()) {
                        startActivityForResult(new Intent(RongMaintenanceOrderDetailActivity.this, MaintenanceParterActivity.class)
                                .putExtra("orderId", orderId)
                                .putExtra("title", "添加协助者")
                                .putExtra("currWorkflowId", currWorkflowId), 10005);
                    }
                }
                break;
            case R.id.tv_maintenance_content:  //维保内容
                startActivity(new Intent(this, MaintenanceContentActivity.class)
                        .putExtra("contractId", contractId)
                        .putExtra("scheduleId", String.valueOf(scheduleId)));
                break;
            // The rating screen receives the order id parsed back to an int.
            case R.id.title_bar_right_layout:   //跳转至评价
                startActivity(new Intent(this, MaintenanceEvaluateActivity.class)
                        .putExtra("orderId", Integer.parseInt(orderId)));
                break;
            case R.id.iv_phone_detail:         //打电话
                // Dials the demand worker's phone, passing the contact name shown on screen.
                new PhoneUtils().callPhone(this, orderBean.getDemandWorkerPhone(), tv_contact.getText().toString());
                break;
            case R.id.iv_message_order_detail:     //跳转至消息
                // Without a chat group id, a toast is shown and the handler returns before opening
                // anything.
                if (TextUtils.isEmpty(orderBean.getChatGroupId())) {
                    ToastUtils.show("暂时无法聊天");
                    return;
                }
                RongIM.getInstance().startGroupChat(this, orderBean.getChatGroupId(), orderBean.getChatGroupName());
                break;
            case R.id.title_bar_left_layout:
                // Posts a MessageEvent built with these arguments to the bus before closing the
                // screen.
                MessageEvent messageEvent = new MessageEvent(510, 0, "");
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
            case R.id.iv_fab_order_detail:      //悬浮按钮
                // Acts only when ClickUtils.isFastClick returns true; otherwise the tap changes
                // nothing.
                if (ClickUtils.isFastClick()) {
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
            //定位部分
            case R.id.address_rl:                   //点击地址定位
                // A zero latitude or longitude means the order has no usable position, so the tap
                // does nothing.
                if (orderBean.getLat() == 0 || orderBean.getLon() == 0) {//若没有坐标则不做定位操作

                } else {
                    // Sends the device's current position and the order's position, with the
                    // address text as the place name.
                    startActivity(new Intent(this, LocationActivity.class)
                            .putExtra("title", "故障位置")
                            .putExtra("name", repairaddress.getText().toString())
                            .putExtra("mlat", BaseApplication.newInstance.currentLatitude)
                            .putExtra("mlon", BaseApplication.newInstance.currentLongitude)
                            .putExtra("type", 0)
                            .putExtra("lat", orderBean.getLat())
                            .putExtra("lon", orderBean.getLon()));
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the detail only on RESULT_OK. Cancelled results leave the page
        // unchanged.
        if (requestCode == 10005) {//添加协助者、分配匠
            if (resultCode == Activity.RESULT_OK) {
                initData();
            }
        } else if (requestCode == 10007) {//提交维保报告
            if (resultCode == Activity.RESULT_OK) {
                initData();
            }
        }
    }



    //悬浮按钮列表方法
    public void buttonAnimation(int delag) {
        // A positive argument shows the menu list; zero or a negative argument hides it.
        if (delag > 0) {
            buttonrecyclerView.setVisibility(View.VISIBLE);
        } else {
            buttonrecyclerView.setVisibility(View.GONE);
        }

    }

    public void startPrivateChat(Context context, String targetId, String title) {
        // Throws IllegalArgumentException for a null context or empty target id, and
        // ExceptionInInitializerError when RongContext has no instance.
        if (context == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException();
        } else if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        } else {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId).appendQueryParameter("orderType", "4").appendQueryParameter("title", title).build();
            // The VIEW intent also carries this order's id and an OrderType extra of 1. OrderType
            // and the URI's orderType are separate keys.
            context.startActivity((new Intent("android.intent.action.VIEW", uri)).putExtra("orderId", orderId).putExtra("OrderType", 1));
        }
    }

    /**
     * 初始化预约时间选择器
     */
    private void initTimePickerBuilder() {
        //当前时间
        Calendar nowDate = Calendar.getInstance();

        // All three calendars start at the current instant.
        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();


        Calendar summerDate = Calendar.getInstance();
        String summerTime = UserDao.getLastUser().getAge();
        if (!summerTime.equals("")) {
            summerDate.setTime(StrUtil.getFetureDate(-Integer.parseInt(UserDao.getLastUser().getAge())));
        } else {
            summerTime = "0";
            summerDate.setTime(StrUtil.getFetureDate(-Integer.parseInt(summerTime)));
        }

        Calendar winterDate = Calendar.getInstance();
        // An empty workage falls back to "0". A non-numeric value makes Integer.parseInt throw
        // NumberFormatException. The number is negated, passed to StrUtil.getFetureDate, and the
        // result becomes the picker's initial date.
        String winterTime = UserDao.getLastUser().getWorkage();
        if (!winterTime.equals("")) {
            winterDate.setTime(StrUtil.getFetureDate(-Integer.parseInt(UserDao.getLastUser().getWorkage())));
        } else {
            winterTime = "0";
            winterDate.setTime(StrUtil.getFetureDate(-Integer.parseInt(winterTime)));
        }

        // Calendar.set with year, month and day keeps the current time of day, so the range starts
        // now.
        startDate.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));
        //所需日期+1
        endDate.set(nowDate.get(Calendar.YEAR) + 1, nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));

        // The picker shows year, month, day, hour and minute but not seconds. Its wheels loop, a
        // tap outside does not dismiss it, and choices are limited to the span from now to the
        // same moment a year ahead.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                setonTimeSelect(date);

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setTitleColor(getResources().getColor(R.color.colorBlack)).setCancelText("取消").setSubmitText("确认").setTitleSize(15).setOutSideCancelable(false).isCyclic(true).setDate(winterDate).setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.colorPrimary)).setCancelColor(getResources().getColor(R.color.colorPrimary)).setTitleBgColor(getResources().getColor(R.color.colorWhite)).setBgColor(getResources().getColor(R.color.colorWhite)).setRangDate(startDate, endDate).isCenterLabel(false).isDialog(false).build();

    }

    /**
     * 选择预约时间
     */
    private void setonTimeSelect(Date date) {
        // Each time selection asks for confirmation before anything is sent.
        MessageDialog messageDialog = new MessageDialog(this, "确定预约时间?", "是", "否");
        messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                // The label shows the chosen time before the server answers. A successful reply
                // then reloads the page from the server.
                scheduleTime = date.getTime();
                tv_atime.setText(TimeUtils.dateFormat3(scheduleTime));
                //改约
                presenter.scheduleYuYue(RongMaintenanceOrderDetailActivity.this, currWorkflowId, scheduleTime);
            }
        });
        messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // No only closes the dialog; the picked time is discarded and no request is sent.
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }
}

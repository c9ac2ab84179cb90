/*
 * Group chat screen that shows the order linked to a chat group and lets a worker sign up for it.
 * The launch intent's data URI supplies the path, targetId and title. When the path contains
 * "group", presenter calls run as a chain: chatGroupMembers gives the orderId and orderType, and
 * getOrderContent then calls outOrderContent for types 1 and 2, or getOrderDetail for type 4.
 * Either answer fills the order card. An outOrderContent result with publish type 1 also calls
 * getOrderInfo, which decides whether the sign-up text is shown. Tapping that text checks for an
 * account lockout, asks for confirmation, and calls rewardChatSignUp. Its success posts a text and
 * a command message to the group. All answers arrive in showData, dispatched by type string.
 */
package online.melvelor.worker.ui.activity.im;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatGroupMembersBean;
import online.melvelor.worker.bean.ImSignUpBean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.bean.OrderImMessageBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.immessage.CustomizeMessage;
import online.melvelor.worker.presenter.IMPersenter;
import online.melvelor.worker.ui.activity.maintenance.RongMaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.order.RongOrderDetailActivity;
import online.melvelor.worker.ui.contract.IMContract;
import online.melvelor.worker.utils.MessageLockOutUtil;
import online.melvelor.worker.utils.NotchPhoneUtils;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;

/**
 * 群聊
 */
public class IMActivity extends BaseMvpActivity<IMPersenter, IMContract.IIMView> implements IMContract.IIMView {

    private IMPersenter persenter;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    @BindView(R.id.ll_order_im)
    LinearLayout ll_order_im;

    @BindView(R.id.title)
    TextView title_order;//订单标题

    @BindView(R.id.number)
    TextView number_order;//订单类型

    @BindView(R.id.time)
    TextView time_order;//时间

    @BindView(R.id.address)
    TextView address_order;//地址

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    /**
     * Filled by initI according to which per-brand notch check ran.
     */
    private boolean isNotch = false;
    private String path;
    String targetId;
    /**
     * Records which branch of initI ran (1 to 4). It stays 0 for brands not listed there.
     */
    private int type;
    Dialog dialog;
    CustomizeMessage customizeMessage;
    /**
     * Set from the chatGroupMembers answer. It is parsed with Integer.parseInt in several places,
     * so it must hold a decimal integer.
     */
    private String orderId;
    /**
     * Starts true and is cleared once a sign-up by the current user is found. Nothing shown here
     * sets it back to true.
     */
    private boolean isBaoMing = true;
    View v;
    String[] result = new String[2];
    String title;
    @Override
    protected IMPersenter CreatePresenter() {
        return new IMPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_im;
    }

    /**
     * initView must run before the path check because it is what reads path from the intent. The
     * intent must therefore carry a data URI.
     */
    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();
        initView();
        if (path.contains("group")){
            getOrderId();
        }

    }
    protected void initView() {
        tv_title.setText("");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_right_layout.setEnabled(false);
        tv_right_text.setText("报名");
        // The targetId query parameter becomes the group conversation id for every message built
        // in this class.
        path = getIntent().getData().getPath();
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");

        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }
    /**
     * Chooses a notch check by comparing the device brand string. It then adjusts the title bar
     * root layout. The last two branches use getNotchParams instead of a yes/no notch check.
     */
    private void initI(){
        String deviceBrand = NotchPhoneUtils.getDeviceBrand();
        //vivo
        if ("vivo".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchVivo(this);
            type = 1;
            NotchPhoneUtils.onConfigurationChanged(this, isNotch, type, title_bar_root_layout);

            //华为
        } else if ("HUAWEI".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.hasNotchAtHuawei(this);
            type = 2;
            NotchPhoneUtils.onConfigurationChanged(this, isNotch, type, title_bar_root_layout);

            //Oppo
        } else if ("OPPO".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchOPPO(this);
            type = 3;
            NotchPhoneUtils.onConfigurationChanged(this, isNotch, type, title_bar_root_layout);

            //小米
        } else if ("Xiaomi".equals(deviceBrand)) {
            NotchPhoneUtils.getNotchParams(this, title_bar_root_layout);
            type = 4;

            //其他
        } else {
            NotchPhoneUtils.getNotchParams(this, title_bar_root_layout);

        }
    }
    /**
     * Starts the order chain; the answer arrives in showData as "chatGroupMembers".
     */
    private void getOrderId() {
        persenter.chatGroupMembers(this,targetId);
    }

    private void initOrderInfo(){
        // Asks for sign-up information with the literal "1" and the application's current
        // longitude and latitude. The answer arrives as "getOrderInfo".
        persenter.getOrderInfo(orderId,"1", BaseApplication.newInstance.currentLongitude,BaseApplication.newInstance.currentLatitude);
    }
    /**
     * Stays -1 until chatGroupMembers answers. getOrderContent sends nothing for values other than
     * 1, 2 and 4.
     */
    private int orderType = -1;
   @Override
    public void showData(Object data , String type) {
        if (TextUtils.equals("outOrderContent",type)) {
            BaseEntity<OrderImMessageBean> baseEntity = (BaseEntity<OrderImMessageBean>) data;
            OrderImMessageBean customizeMessage = baseEntity.getData();
                // A null body stops here, so neither the card nor the follow-up getOrderInfo call
                // happens.
                if (customizeMessage == null) return;
                Parcel obtain = Parcel.obtain();
                // The card takes its title from the catalog name and its time from the formatted
                // creation time. Its id is parsed from orderId.
                CustomizeMessage customizeMessages = new CustomizeMessage();
                customizeMessages.setOrderType(orderType);
                customizeMessages.setAddress(customizeMessage.getAddress());
                customizeMessages.setTitle(customizeMessage.getCatalogName());
                customizeMessages.setTime(TimeUtils.dateFormat(customizeMessage.getCreateTime()));
                customizeMessages.setNumber(customizeMessage.getNumber());
                customizeMessages.setId(Integer.parseInt(orderId));
                obtain.writeParcelable(customizeMessages, 0);
                obtain.setDataPosition(0);
                Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, obtain.readParcelable(CustomizeMessage.class.getClassLoader()));
            initOrderItem(customizeMessages);
                // Only publish type 1 goes on to getOrderInfo. For other types the sign-up text
                // keeps whatever visibility it already has.
                if (customizeMessage.getPublishType() == 1) {
                    initOrderInfo();
                }

        }else if (TextUtils.equals("getOrderDetail",type)){
            BaseEntity<MaintenanceOrderDetailBean> baseEntity = (BaseEntity<MaintenanceOrderDetailBean>) data;
            MaintenanceOrderDetailBean detailBean = baseEntity.getData();
            MaintenanceOrderDetailBean.BaseInfoBean baseInfo = detailBean.getBaseInfo();
            Parcel obtain = Parcel.obtain ();
            CustomizeMessage customizeMessage = new CustomizeMessage();
            customizeMessage.setOrderType(orderType);
            customizeMessage.setAddress(baseInfo.getAddress());
            // Scope type 0 titles the card with the device name; any other scope type uses the
            // system name.
            if (baseInfo.getScopeType() == 0 ){
                customizeMessage.setTitle(baseInfo.getDeviceName());
            } else {
                customizeMessage.setTitle(baseInfo.getSystemName());
            }

            customizeMessage.setTime(TimeUtils.dateFormat(baseInfo.getScheduleTime()));
            customizeMessage.setNumber(baseInfo.getOrderNum());
            customizeMessage.setId(Integer.parseInt(orderId));
            obtain.writeParcelable(customizeMessage, 0);
            obtain.setDataPosition(0);
            Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, obtain.readParcelable(CustomizeMessage.class.getClassLoader()));
            initOrderItem(customizeMessage);
        } else if (TextUtils.equals("rewardChatSignUp", type)) {
            TextMessage myMessage = TextMessage.obtain("我已成功报名");
            Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, myMessage);
            postMessage(message);
            CommandMessage commandMessage1 = CommandMessage.obtain("signUp_success","orderId:"+orderId);
            Message message1 = Message.obtain(targetId, Conversation.ConversationType.GROUP, commandMessage1);
            postMessage(message1);
            tv_right_text.setVisibility(View.GONE);
        } else if (TextUtils.equals("chatGroupMembers",type)){
            BaseEntity<ChatGroupMembersBean> baseEntity = (BaseEntity<ChatGroupMembersBean>) data;
            ChatGroupMembersBean data1 = baseEntity.getData();
            // Both values come from the same answer. getOrderContent reads both of them to pick
            // the next request.
            orderId = String.valueOf(data1.getOrderId());
            orderType = data1.getOrderType();
            getOrderContent();
        } else if (TextUtils.equals("getOrderInfo",type)){
            BaseEntity<ImSignUpBean> baseEntity = (BaseEntity<ImSignUpBean>) data;
            ImSignUpBean baseBeans = baseEntity.getData();
            // Only operation type 2001 goes on to the sign-up scan; any other value leaves the
            // sign-up text as it is.
            if (baseBeans.getOperationType() != 2001){
                return;
            }
            List<ImSignUpBean.SingUpListBean> singUpList = baseBeans.getSingUpList();
            // Looks for an entry with the current user's id and company id -9999. For example,
            // with entries (worker 5, company 3) and (worker 7, company -9999) and current user 7,
            // the second entry matches: isBaoMing becomes false and the text is hidden.
            for (int i = 0; i < singUpList.size(); i++) {
                if (singUpList.get(i).getWorkerId() == UserDao.getLastUser().getUserId() && singUpList.get(i).getCompanyId() == -9999 ){
                    isBaoMing = false;
                    break;
                }
            }
            if (isBaoMing){
                tv_right_text.setVisibility(View.VISIBLE);
            } else {
                tv_right_text.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("isLockout", type)){
            BaseEntity<UserLockout> baseEntity = (BaseEntity<UserLockout>) data;
            UserLockout userLockout = baseEntity.getData();
            // A locked account gets MessageLockOutUtil's dialog and no sign-up. Otherwise a
            // confirmation dialog is shown, and "yes" calls rewardChatSignUp with orderId and the
            // current user's id.
            if (userLockout != null && userLockout.isLocked()){
                MessageLockOutUtil.initMessageLockOut(this,userLockout);
            } else {
                final MessageDialog dialog = new MessageDialog(this, "确定报名此悬赏单？", "确定", "取消");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        persenter.rewardChatSignUp(IMActivity.this, orderId, UserDao.getLastUser().getUserId());
                    }
                });
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Builds the lockout text from lockedType: 0 gives the frozen wording and any other value
     * gives the suspended-from-orders wording. Both include the remark and the unlock time. Yes
     * dismisses the dialog and starts a phone call; no only dismisses it.
     */
    private void initMessageLockOut(UserLockout userLockout) {
        String message = "";
        if (userLockout.getLockedType() == 0) {
            message = "该账号处于冻结状态\n冻结原因：" + userLockout.getLockedRemark() + "\n解锁时间" + userLockout.getUnlockedTimeFormat();
        } else {
            message = "该账号处于封停接单状态\n封停原因：" + userLockout.getLockedRemark() + "\n解锁时间" + userLockout.getUnlockedTimeFormat();
        }


        final MessageDialog messageDialogLockOut = new MessageDialog(this, message, "联系客服", "确定");
        messageDialogLockOut.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialogLockOut.dismiss();
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(IMActivity.this, "400-000-0000", "安修客服");
            }
        });
        messageDialogLockOut.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialogLockOut.dismiss();
            }
        });
        messageDialogLockOut.show();
    }

    /**
     * Types 1 and 2 fetch order content by numeric id. Type 4 fetches maintenance order details
     * using the application's current location.
     */
    private void getOrderContent(){
        if (orderType == 1 || orderType == 2){
            persenter.outOrderContent(Integer.parseInt(orderId));
        } else if (orderType == 4){
            double latitude = BaseApplication.newInstance.currentLatitude;
            double longitude = BaseApplication.newInstance.currentLongitude;
            persenter.getOrderDetail(this, orderId, latitude, longitude);
        }
    }
    /**
     * Keeps the message for the card's click handler and then shows the card. The type label is
     * set only for types 1, 2 and 4; any other type leaves the label's previous text.
     */
    private void initOrderItem(CustomizeMessage customizeMessage){
        this.customizeMessage = customizeMessage;
        title_order.setText(customizeMessage.getTitle());
        if (customizeMessage.getOrderType() == 1){
            number_order.setText("悬赏订单");
        } else if (customizeMessage.getOrderType() == 2){
            number_order.setText("预约订单");
        } else if (customizeMessage.getOrderType() == 4){
            number_order.setText("维保计划");
        }
        time_order.setText(customizeMessage.getTime());
        address_order.setText(customizeMessage.getAddress());
        ll_order_im.setVisibility(View.VISIBLE);
    }

    /**
     * Failures are ignored, so a broken step in the chain leaves the card and the sign-up text as
     * they were.
     */
    @Override
    public void onFail(Object data , String type) {

    }

    @OnClick({R.id.title_bar_left_layout,R.id.ll_order_im,R.id.tv_right_text})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right_text:
                // Starts sign-up with a lockout check; the answer arrives in showData as
                // "isLockout".
                persenter.isLockout(-1);
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.ll_order_im:
                // customizeMessage is assigned in initOrderItem, the same method that makes this
                // card visible. Types 1 and 2 open the order detail screen; type 4 opens the
                // maintenance order screen, both with the order's numeric id.
                if (customizeMessage.getOrderType() == 1 || customizeMessage.getOrderType() == 2){
                    startActivity(new Intent(IMActivity.this, RongOrderDetailActivity.class).putExtra("id", customizeMessage.getId()));
                } else if (customizeMessage.getOrderType() == 4){
                    startActivity(new Intent(this,RongMaintenanceOrderDetailActivity.class).putExtra("id",customizeMessage.getId()));
                }
        }
    }
    public void  postMessage(Message message){
        // Sends through RongIM with a push content string and empty push data. All three callbacks
        // only write to the log, so a send error is not shown to the user.
        RongIM.getInstance().sendMessage(message, "安修", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e("返回数据",message+"11111111111");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("返回数据",message+"22222222222");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("返回数据",message+"333333333333"+errorCode);
            }
        });
    }
}

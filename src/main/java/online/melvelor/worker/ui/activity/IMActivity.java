/*
 * Drives a chat screen whose title bar and order card are filled from the intent's data URI and
 * from presenter replies, all of which arrive at showData keyed by a method name string. init()
 * reads path, targetId and title from the URI. For a path containing "group" it then starts a
 * chain: chatGroupMembers yields orderId and orderType, and getOrderContent requests
 * outOrderContent for types 1 and 2 or getOrderDetail for type 4, whose reply fills the order
 * card. After an outOrderContent reply with publish type 1, getOrderInfo decides whether the
 * sign-up text button shows. Confirming a sign-up calls rewardChatSignUp, and its reply posts a
 * text message and a command message to the group.
 */
package online.melvelor.worker.ui.activity;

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
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.immessage.CustomizeMessage;
import online.melvelor.worker.presenter.IMPersenter;
import online.melvelor.worker.ui.activity.maintenance.RongMaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.order.RongOrderDetailActivity;
import online.melvelor.worker.ui.contract.IMContract;
import online.melvelor.worker.utils.NotchPhoneUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;

/**
 * 群聊单聊
 */
public class IMActivity extends BaseMvpActivity<IMPersenter, IMContract.IIMView> implements IMContract.IIMView {
    /**
     * The title id comes from io.rong.imkit.R, while the other ids use the app's own R class.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    View v;
    @BindView(R.id.title)
    TextView title_order;
    @BindView(R.id.time)
    TextView time_order;
    @BindView(R.id.address)
    TextView address_order;
    @BindView(R.id.number)
    TextView number_order;
    @BindView(R.id.ll_order_im)
    LinearLayout ll_order_im;
    /**
     * Set by initI from the brand-specific notch check.
     */
    private boolean isNotch = false;
    /**
     * Starts true and turns false only in the getOrderInfo branch; it decides the sign-up button's
     * visibility and is never set back to true.
     */
    private boolean isBaoMing = true;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    String[] result = new String[2];
    String title;
    String targetId;
    private String path;

    CustomizeMessage customizeMessage;
    Dialog dialog;
    /**
     * Filled as a string from the chatGroupMembers reply and later passed to Integer.parseInt, so
     * it must hold a decimal int.
     */
    private String orderId;
    private int type;
    /**
     * Stays -1 until chatGroupMembers answers; getOrderContent acts only on 1, 2 or 4.
     */
    private int orderType = -1;

    @Override
    protected IMPersenter CreatePresenter() {
        return new IMPersenter();
    }

    /**
     * Cached from getPresenter() in init() and used by every request method here.
     */
    private IMPersenter persenter;

    @Override
    protected void init() {
        // initView must run before getOrderId, because getOrderId sends targetId, which initView
        // reads from the intent.
        persenter = getPresenter();
        persenter.init();

        initView();
        // Only a URI path containing "group" starts the order lookup; any other path sends no
        // request from here.
        if (path.contains("group")) {
            getOrderId();
        }
    }

    /**
     * For the first three brand strings, the notch flag is measured and passed to
     * onConfigurationChanged with type 1, 2 or 3. The fourth brand sets type 4 but, like any other
     * brand, uses getNotchParams; unknown brands leave type unchanged.
     */
    private void initI() {
        String deviceBrand = NotchPhoneUtils.getDeviceBrand();//手机品牌

        if ("vivo".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchVivo(this);//判断是否水滴屏
            type =1;
            NotchPhoneUtils.onConfigurationChanged(this,isNotch,type, title_bar_root_layout);

        } else if ("HUAWEI".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.hasNotchAtHuawei(this);//判断是否水滴屏
            type =2;
            NotchPhoneUtils.onConfigurationChanged(this,isNotch,type, title_bar_root_layout);
        } else if ("OPPO".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchOPPO(this);//判断是否水滴屏
            type =3;
            NotchPhoneUtils.onConfigurationChanged(this,isNotch,type, title_bar_root_layout);
        } else if ("Xiaomi".equals(deviceBrand)) {
            NotchPhoneUtils.getNotchParams(this, title_bar_root_layout);
            type =4;
        }else{
            NotchPhoneUtils.getNotchParams(this, title_bar_root_layout);
        }
    }
    /**
     * 获取订单后台ID
     */
    private void getOrderId() {
        // The reply comes back to showData as "chatGroupMembers".
        persenter.chatGroupMembers(this, targetId);
    }

    /**
     * 获取订单报名对象
     */
    private void initOrderInfo() {
        // Passes the literal "1", then longitude before latitude; the reply is handled as
        // "getOrderInfo".
        persenter.getOrderInfo(orderId, "1", BaseApplication.newInstance.currentLongitude, BaseApplication.newInstance.currentLatitude);
    }

    /**
     * 根据订单类型
     * 拼装消息体
     */
    private void getOrderContent() {
        // Types 1 and 2 share the outOrderContent request, which needs orderId as an int; type 4
        // asks for the maintenance detail with latitude first; any other type sends nothing.
        if (orderType == 1 || orderType == 2) {
            persenter.outOrderContent(Integer.parseInt(orderId));
        } else if (orderType == 4) {
            double latitude = BaseApplication.newInstance.currentLatitude;
            double longitude = BaseApplication.newInstance.currentLongitude;
            persenter.getOrderDetail(this, orderId, latitude, longitude);
        }
    }

    /**
     * 设置头部参数
     */
    protected void initView() {
        // The title is cleared before the URI is read, so a missing title query leaves it empty.
        tv_title.setText("");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_right_layout.setEnabled(false);
        tv_right_text.setText("报名");
        // Assumes the launching intent carries a data URI; for example, a group path with
        // ?targetId=abc&title=Job gives targetId "abc" and the title "Job".
        path = getIntent().getData().getPath();
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * 获取订单的信息，填充订单卡片
     *
     * @param customizeMessage
     */
    private void initOrderItem(CustomizeMessage customizeMessage) {
        // Stored so that a later click on the card knows which detail screen to open and which id
        // to pass.
        this.customizeMessage = customizeMessage;
        title_order.setText(customizeMessage.getTitle());
        // Types 1 and 2 get the same label; for any other type the number label keeps its previous
        // text.
        if (customizeMessage.getOrderType() == 1) {
            number_order.setText("订单");

        } else if (customizeMessage.getOrderType() == 2) {
            number_order.setText("订单");

        } else if (customizeMessage.getOrderType() == 4) {
            number_order.setText("维保单");

        }

        time_order.setText(customizeMessage.getTime());
        address_order.setText(customizeMessage.getAddress());
        // The card becomes visible only here, after customizeMessage is set, so a click on it
        // always finds that field filled.
        ll_order_im.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_im;
    }

    @Override
    public void showData(Object o, String method) {
        // Each branch casts BaseEntity's data to the bean returned by the request named in method.
        if (TextUtils.equals("outOrderContent", method)) {//显示咨询订单的信息
            OrderImMessageBean obj = (OrderImMessageBean) ((BaseEntity) o).getData();
            // An empty payload leaves the card unchanged and skips the sign-up check.
            if (obj == null) return;


            // The Parcel round trip gives the group Message a separate CustomizeMessage instance,
            // while the original instance goes to the card.
            Parcel p = Parcel.obtain();
            CustomizeMessage customizeMessage = new CustomizeMessage();
            customizeMessage.setOrderType(orderType);
            customizeMessage.setAddress(obj.getAddress());
            customizeMessage.setTitle(obj.getCatalogName());
            customizeMessage.setTime(TimeUtils.dateFormat(obj.getCreateTime()));
            customizeMessage.setNumber(obj.getNumber());
            customizeMessage.setId(Integer.parseInt(orderId));
            p.writeParcelable(customizeMessage, 0);
            p.setDataPosition(0);
            CustomizeMessage readMessage = p.readParcelable(CustomizeMessage.class.getClassLoader());
            Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, readMessage);

            initOrderItem(customizeMessage);
            // Only publish type 1 goes on to request sign-up info, so only those orders reach the
            // getOrderInfo branch.
            if (obj.getPublishType() == 1) {
                initOrderInfo();
            }
        } else if (TextUtils.equals("getOrderDetail", method)) {
            MaintenanceOrderDetailBean obj = (MaintenanceOrderDetailBean) ((BaseEntity) o).getData();

            MaintenanceOrderDetailBean.BaseInfoBean baseInfoBean = obj.getBaseInfo();


            Parcel p = Parcel.obtain();
            CustomizeMessage customizeMessage = new CustomizeMessage();
            customizeMessage.setOrderType(orderType);
            customizeMessage.setAddress(baseInfoBean.getAddress());
            // Scope type 0 titles the card with the device name; any other value uses the system
            // name.
            if (baseInfoBean.getScopeType() == 0) {//设备
                customizeMessage.setTitle(baseInfoBean.getDeviceName());
            } else {//系统
                customizeMessage.setTitle(baseInfoBean.getSystemName());
            }
            customizeMessage.setTime(TimeUtils.dateFormat(baseInfoBean.getScheduleTime()));
            customizeMessage.setNumber(baseInfoBean.getOrderNum());
            customizeMessage.setId(Integer.parseInt(orderId));
            p.writeParcelable(customizeMessage, 0);
            p.setDataPosition(0);
            CustomizeMessage readMessage = p.readParcelable(CustomizeMessage.class.getClassLoader());
            Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, readMessage);

            initOrderItem(customizeMessage);

        } else if (TextUtils.equals("rewardChatSignUp", method)) {
            // After a successful sign-up, two group messages go out: the visible text, then a
            // command carrying "orderId:" plus the id, for example "orderId:42". The button is
            // then hidden.
            TextMessage textMessage = TextMessage.obtain("我已成功报名");
            //发送消息
            Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage);
            postMessage(message);

            CommandMessage commandMessage = CommandMessage.obtain("signUp_success", "orderId:" + orderId);
            Message message2 = Message.obtain(targetId, Conversation.ConversationType.GROUP, commandMessage);
            postMessage(message2);

            tv_right_text.setVisibility(View.GONE);
        } else if (TextUtils.equals("chatGroupMembers", method)) {//获取订单id
            // orderType is stored before getOrderContent runs, because that method branches on it.
            ChatGroupMembersBean obj = (ChatGroupMembersBean) ((BaseEntity) o).getData();
            orderId = String.valueOf(obj.getOrderId());
            orderType = obj.getOrderType();
            getOrderContent();
        } else if (TextUtils.equals("getOrderInfo", method)) {//获取报名信息，决定是否显示报名按钮
            ImSignUpBean obj = (ImSignUpBean) ((BaseEntity) o).getData();
            // Any operation type other than 2001 leaves the button as it is.
            if (obj.getOperationType() != 2001) {
                return;
            }
            List<ImSignUpBean.SingUpListBean> list = obj.getSingUpList();
            for (int i = 0; i < list.size(); i++) {
                // Looks for the current user's entry; if that entry has company id -9999, the loop
                // clears isBaoMing and stops.
                if (list.get(i).getWorkerId() == UserDao.getLastUser().getUserId()) {
                    if (list.get(i).getCompanyId() == -9999) {
                        isBaoMing = false;
                        break;
                    }
                }
            }
            // Since isBaoMing never returns to true, the button stays hidden on later replies once
            // the flag has been cleared.
            if (isBaoMing) {
                tv_right_text.setVisibility(View.VISIBLE);
            } else {
                tv_right_text.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object o, String method) {

    }

    /**
     * One handler serves three views and tells them apart by id; the binding class wraps it in a
     * debouncing listener.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.tv_right_text, R.id.ll_order_im})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_right_text://报名悬赏单
                // The sign-up request is sent only from the dialog's confirm callback; cancel just
                // closes the dialog.
                final MessageDialog dialog = new MessageDialog(this, "确定报名此悬赏单？", "确定", "取消");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // Uses the last stored user's id; the reply comes back as
                        // "rewardChatSignUp".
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
                break;
            case R.id.ll_order_im://跳转订单详情
                // Reads the customizeMessage set by initOrderItem: types 1 and 2 open the order
                // detail, and type 4 opens the maintenance detail, each with the order id as the
                // int extra "id".
                if (customizeMessage.getOrderType() == 1 || customizeMessage.getOrderType() == 2) {//咨询单点击跳转详情
                    startActivity(new Intent(this, RongOrderDetailActivity.class).putExtra("id", customizeMessage.getId()));
                } else if (customizeMessage.getOrderType() == 4) {//维保单点击跳转详情
                    startActivity(new Intent(this, RongMaintenanceOrderDetailActivity.class).putExtra("id", customizeMessage.getId()));
                }
                break;
        }
    }


    public void postMessage(Message message) {

        // Sends through the RongIM singleton with fixed push content and empty push data; the
        // callback only logs the message on attach, on success and, together with the error code,
        // on error.
        RongIM.getInstance().sendMessage(message, "示例平台", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //保存数据库成功
                Log.e("返回数据", message + "11111111111");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("返回数据", message + "22222222222");
                //发送消息成功
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("返回数据", message + "333333333333" + errorCode);
                //发送消息失败
            }
        });
    }
}

/*
 * Turns a push message's JSON payload into app reactions. pushEventBus maps its notifyType to a
 * sticky EventBus event so screens refresh. The two pushClickEventBus overloads map a tapped
 * notification to opening a screen. Sticky posting keeps the latest event of each class, so a
 * subscriber that registers after the push still receives it. Both click overloads share the same
 * switch; the JSONObject one reads notifyType, orderId and noticeId from the payload, the int one
 * takes them already extracted, and both navigate from the activity MyActivityManager reports as
 * current.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import online.melvelor.worker.base.MyActivityManager;
import online.melvelor.worker.eventbus.CertificateEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.eventbus.ExceptionEvent;
import online.melvelor.worker.eventbus.MaintenanceOrderEventBus;
import online.melvelor.worker.eventbus.OrderDetailEventBus;
import online.melvelor.worker.eventbus.UpdateHeadEventBus;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.HomeCommunityActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushEventBusUtils {


    /**
     * 向EventBus中推送信息
     *
     * @param customMsg 推送的自定义消息
     * @throws JSONException json解析异常
     */

    public static void pushEventBus(JSONObject customMsg) throws JSONException {
        // getInt throws JSONException when notifyType is absent or not numeric, so such a payload
        // raises to the caller before any event is posted.
        int notifyType = customMsg.getInt("notifyType");
        switch (notifyType) {
            /*重复登录返回*/
            case 0:
                // Posted as an ExceptionEvent with code 403 and a message telling the user the
                // account signed in on another device.
                EventBus.getDefault().postSticky(new ExceptionEvent(403,"您的账号在其他设备登录，如不是您本人操作，请您尽快修改密码!"));
                break;
            /*社区信息不做处理*/
            case 17:
                // Type 17 posts nothing here; it is only acted on when the notification is tapped.
                break;
            /*刷新联系人相关列表*/
            case 4:
            case 5:
            case 11:
            case 12:
                // The four contact types share one event class and pass notifyType through, so a
                // subscriber can tell 4, 5, 11 and 12 apart.
                EventBus.getDefault().postSticky(new ContactsEventBus(notifyType));
                break;
            /*更新头像*/
            case 22:
                EventBus.getDefault().postSticky(new UpdateHeadEventBus());
                break;
            /*证书状态刷新*/
            case 23:
                EventBus.getDefault().postSticky(new CertificateEventBus());
                break;
            /*状态改变刷新界面刷新订单*/
            case 9:
                // operationType is optional. For example, {"notifyType":9,"operationType":2} posts
                // OrderDetailEventBus(true) carrying operationType 2, while a payload without
                // operationType posts OrderDetailEventBus(false) and leaves operationType unset.
                if (customMsg.has("operationType")) {

                    int operationType=customMsg.getInt("operationType");
                    OrderDetailEventBus orderDetailEventBus =new OrderDetailEventBus(true);
                    orderDetailEventBus.setOperationType(operationType);
                    EventBus.getDefault().postSticky(orderDetailEventBus);
                }else {
                    EventBus.getDefault().postSticky(new OrderDetailEventBus(false));
                }

                break;
            /*抢单刷新*/
            case 10:
                MaintenanceOrderEventBus maintenanceOrderEventBus = new MaintenanceOrderEventBus();
                EventBus.getDefault().postSticky(maintenanceOrderEventBus);
                break;
            // Any other notifyType, including unknown ones, posts nothing.
            default:
        }
    }

    /**
     * 通知推送点击跳转
     * @param customMsg 推送的自定义消息
     */

    public static void pushClickEventBus(JSONObject customMsg) {
        // optInt returns 0 for a missing or non-numeric key instead of throwing. A payload without
        // notifyType therefore matches no case and does nothing, and a missing orderId reads as 0
        // rather than -1.
        int notifyType =customMsg.optInt("notifyType");
        int orderId =customMsg.optInt("orderId");
        int noticeId =customMsg.optInt("noticeId");
        // Every intent below is started from this activity, so the new screen opens over whatever
        // is currently in front.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        switch (notifyType){
            /*首页刷新*/
            case 22:
                // If LKCommonUtil.isActivityTop reports HomeActivity for the current activity,
                // nothing opens; otherwise HomeActivity starts with the "pushMe" extra.
                if (LKCommonUtil.isActivityTop(HomeActivity.class, activity)) {
                    break;
                }
                activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("pushMe","pushMe"));
                break;
             /*派单*/
            case 9:
                // Only orderId -1 is skipped; unlike type 10, no top-activity check is made here.
                if (orderId!=-1) {
                    activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("id", orderId));
                }
                break;
            /*抢单*/
            case 10:
                // Type 10 checks the top activity first and then the order id, so both conditions
                // must pass before the maintenance order detail opens.
                if (LKCommonUtil.isActivityTop(MaintenanceOrderDetailActivity.class, activity)) {
                    break;
                }
                if (orderId!=-1){
                    activity.startActivity(new Intent(activity, MaintenanceOrderDetailActivity.class).putExtra("id",orderId));
                }
                break;
            /*收到好友申请*/
            case 4:
            /*拒绝好友申请*/
            case 12:
                // Both friend-request types open the new-friend screen with an empty worker list
                // and type 0.
                activity.startActivity(new Intent(activity, NewFriendActivity.class).putExtra("workerPersonList", new ArrayList()).putExtra("type",0));
                break;
            /*推送社区详情*/
            case 17:
                // Type 17 passes noticeId, not orderId, as the "id" extra.
                activity.startActivity(new Intent(activity, HomeCommunityActivity.class).putExtra("id",noticeId).putExtra("name","公告"));
                break;
            /*未审核界面*/
            case 23:
                if(LKCommonUtil.isActivityTop(CertificateActivity.class, activity)){
                    break;
                }
                activity.startActivity(new Intent(activity, CertificateActivity.class));
                break;
            default:
        }
    }

    /**
     * 通知推送点击跳转
     * @param notifyType 通知类型
     * @param orderId 订单id
     * @param noticeId 公告id
     */

    public static void pushClickEventBus(int notifyType, int orderId, int noticeId) {
        // Same mapping as the JSONObject overload, for callers that already hold the three values;
        // both switches must change together to keep the two entry points alike.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        switch (notifyType){
            /*首页刷新*/
            case 22:
                if (LKCommonUtil.isActivityTop(HomeActivity.class, activity)) {
                    break;
                }
                activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("pushMe","pushMe"));
                break;
             /*推送派单详情*/
            case 9:
                if (orderId!=-1) {
                    activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("id", orderId));

                }
                break;
            /*推送抢单详情*/
            case 10:
                if (LKCommonUtil.isActivityTop(MaintenanceOrderDetailActivity.class, activity)) {
                    break;
                }
                if (orderId!=-1){
                    activity.startActivity(new Intent(activity, MaintenanceOrderDetailActivity.class).putExtra("id",orderId));
                }
                break;
            /*收到好友申请*/
            case 4:
            /*拒绝好友申请*/
            case 12:
                activity.startActivity(new Intent(activity, NewFriendActivity.class).putExtra("workerPersonList", new ArrayList()).putExtra("type",0));
                break;
            /*推送社区详情*/
            case 17:
                activity.startActivity(new Intent(activity, HomeCommunityActivity.class).putExtra("id",noticeId).putExtra("name","公告"));
                break;
            /*未审核界面*/
            case 23:
                if(LKCommonUtil.isActivityTop(CertificateActivity.class, activity)){
                    break;
                }
                activity.startActivity(new Intent(activity, CertificateActivity.class));
                break;
            default:
        }
    }
}

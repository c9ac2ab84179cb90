/*
 * Receives callbacks from the push SDK and passes them on to the rest of the app. When a
 * notification arrives, its custom JSON content is forwarded through
 * PushEventBusUtils.pushEventBus. When a notification is clicked, the content goes to
 * pushClickEventBus if AppUtils.getCurrentTask reports true; otherwise a launch intent carrying
 * type, orderId and noticeId is started and the process is killed. When the register status
 * arrives, the push id is posted on the default EventBus and the saved PUSHSTATE preference turns
 * push on or off. The receiver keeps no fields, and several status callbacks are left empty.
 */
package online.melvelor.worker.push.meizu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import online.melvelor.worker.eventbus.HWAndXMAndMZPushRegisterEventBus;
import online.melvelor.worker.utils.AppUtils;
import online.melvelor.worker.utils.PushEventBusUtils;
import online.melvelor.worker.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>魅族推送
 */
public class MeiZuReceiver extends MzPushMessageReceiver {
    //通知到达时回调，把自定义内容转发到事件总线
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // TextUtils.isEmpty treats null and "" alike, so both skip forwarding; content that is not
        // valid JSON is only printed as a stack trace and dropped.
        String meizu_content = mzPushMessage.getSelfDefineContentString();
        Log.e("MeiZu", "message===" + meizu_content);

        if (!TextUtils.isEmpty(meizu_content)) {
            try {
                PushEventBusUtils.pushEventBus(new JSONObject(meizu_content));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This only logs the id; the registration event is posted from onRegisterStatus instead.
     */
    @Override
    public void onRegister(Context context, String s) {
        Log.e("MeiZu", "pushid===" + s);
    }

    //调用PushManager.register(context)方法后，会在此回调注册状态
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.e("MeiZu", "pushid===" + registerStatus.getPushId());

        // Posts the same event type that the other push receiver posts from onCommandResult, so
        // one subscriber can take ids from either source.
        EventBus.getDefault().post(new HWAndXMAndMZPushRegisterEventBus(registerStatus.getPushId()));

        // The switch runs only after registration has reported, and it reads the id back through
        // PushManager.getPushId(context).
        setPush_StoporStart(context);
    }

    //按保存的推送开关状态打开或关闭推送，"1"表示关闭
    private void setPush_StoporStart(Context context) {
        // A value of exactly "1" switches push off (false); any other value switches it on (true).
        String state = SharedPreferencesUtils.getString(context, "PUSHSTATE", SharedPreferencesUtils.datastore);
        if (state.equals("1")) {
            PushManager.switchPush(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", PushManager.getPushId(context), 0, false);
        }else {
            PushManager.switchPush(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", PushManager.getPushId(context), 0, true);
        }
    }

    @Override
    public void onUnRegister(Context context, boolean z) {

    }

    //调用PushManager.unRegister(context)方法后，会在此回调反注册状态
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    //调用PushManager.switchPush(context,appId,appKey,pushId,0,switchPush)状态回调
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    //标签订阅状态回调
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    //别名订阅状态回调
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    //应用收到消息
    @Override
    public void onMessage(Context context, String s) {
        // The superclass handling runs first; this override then only logs the payload.
        super.onMessage(context, s);
        Log.e("MeiZu", "message===" + s);
    }

    //消息被用户点击
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        if (!TextUtils.isEmpty(mzPushMessage.getSelfDefineContentString())) {
            try {

                JSONObject json = new JSONObject(mzPushMessage.getSelfDefineContentString());

                // The result picks the path: true forwards the click on the event bus, false
                // relaunches the app with extras.
                boolean isBack = AppUtils.getCurrentTask(context);
                if (isBack) {//如果活着 就是正常跳
                    PushEventBusUtils.pushClickEventBus(json);
                } else {//被销毁了就杀死进程 重新启动

                    // optInt returns 0 for a missing or non-numeric key, so
                    // {"notifyType":3,"orderId":12} gives type "3", orderId 12 and noticeId 0.
                    String type = String.valueOf(json.optInt("notifyType"));
                    int orderId = json.optInt("orderId");
                    int noticeId = json.optInt("noticeId");
                    // Builds the package's own launch intent with CLEAR_TOP; type goes in as a
                    // String and both ids as ints.
                    Intent intent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type", type);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("noticeId", noticeId);
                    context.startActivity(intent);
                    // The current process is ended directly after startActivity is called.
                    android.os.Process.killProcess(android.os.Process.myPid());

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    //应用删除消息回调
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {

    }


}

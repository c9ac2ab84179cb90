/*
 * Handles callbacks from the push SDK. For arrived and pass-through messages, the extra map is
 * turned into a JSONObject and forwarded through pushEventBus. For clicks, the extras go to
 * pushClickEventBus when the app task is alive; otherwise a launch intent with type, orderId and
 * noticeId is started and the process is killed. Command results write the registration id, alias,
 * topic and accept-time window into instance fields, and onCommandResult then posts the current
 * registration id on EventBus. Of these fields, only mRegId is read back here.
 */
package online.melvelor.worker.push.mipush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import online.melvelor.worker.eventbus.HWAndXMAndMZPushRegisterEventBus;
import online.melvelor.worker.utils.AppUtils;
import online.melvelor.worker.utils.PushEventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>小米推送广播类
 */
public class MiPushRevicer extends PushMessageReceiver {
    private long mResultCode = -1L;
    private String mReason;
    private String mCommand;
    private String mMessage;
    /**
     * The field is null until a successful register result reaches this instance, so the post in
     * onCommandResult can carry null.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The content string is only logged; the payload that is forwarded is the extra map.
        mMessage = message.getContent();
        try {
            JSONObject cus = new JSONObject(message.getExtra());
            PushEventBusUtils.pushEventBus(cus);
            Log.e("MI", "收到PUSH透传消息,消息内容为:" + mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // When true, the extras are forwarded as a click event; when false, the app is relaunched.
        boolean isBack = AppUtils.getCurrentTask(context);
        if (isBack) {//如果活着 就是正常跳
            openNotification(context, message.getExtra());
        } else {//被销毁了就杀死进程 重新启动
            // Missing keys keep their defaults of "" and -1. A present id is parsed with
            // Integer.parseInt, so "42" becomes 42, and a non-numeric value throws
            // NumberFormatException, which this method does not catch.
            Map<String, String> map = message.getExtra();
            String type = "";
            if (map.containsKey("notifyType")){
                type = map.get("notifyType");
            }

            int orderId = -1;
            if (map.containsKey("orderId")){
                orderId = Integer.parseInt(map.get("orderId"));
            }

            int noticeId = -1;
            if (map.containsKey("noticeId")){
                noticeId = Integer.parseInt(map.get("noticeId"));
            }

            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", type);
            intent.putExtra("orderId", orderId);
            intent.putExtra("noticeId", noticeId);
            context.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Arrivals take the same forwarding path as pass-through messages, so subscribers cannot
        // tell them apart by event.
        mMessage = message.getContent();
        try {
            JSONObject cus = new JSONObject(message.getExtra());
            PushEventBusUtils.pushEventBus(cus);
            Log.e("MI", "收到PUSH透传消息,消息内容为:" + mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the extra map in a JSONObject so that click handling uses the same JSON shape as the
     * other receiver.
     */
    private void openNotification(Context context, Map<String, String> params) {
        PushEventBusUtils.pushClickEventBus(new JSONObject(params));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument is null when the list is null or too short; for example, a single-item
        // list gives cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 counts as success; any other code leaves the stored fields
            // unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.e("Mi","mRegId=="+mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The window's start and end come from the first and second command arguments.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;

            }
        }
        // This runs after every command, whatever its name or result, so subscribers may receive
        // the same id again, or null.
        EventBus.getDefault().post(new HWAndXMAndMZPushRegisterEventBus(mRegId));
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Stores the id on success but posts nothing; the event is posted only from
        // onCommandResult.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

            }
        }
    }
}

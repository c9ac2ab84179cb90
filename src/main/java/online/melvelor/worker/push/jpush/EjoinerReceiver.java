/*
 * Dispatches JPush broadcasts by action string. Custom messages have their extra JSON sent to
 * PushEventBusUtils.pushEventBus, and received notifications are only logged. Opened notifications
 * go to pushClickEventBus when AppUtils.getCurrentTask returns true; otherwise they relaunch the
 * app with type, orderId and noticeId extras and kill the current process. Registration and
 * unknown actions are only logged.
 */
package online.melvelor.worker.push.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import online.melvelor.worker.utils.AppUtils;
import online.melvelor.worker.utils.PushEventBusUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EjoinerReceiver extends BroadcastReceiver {

    private static final String TAG = "EjoinerWorkerReceiver";
    /**
     * Fetched lazily on the first broadcast and kept for this receiver instance;
     * receivingNotification fetches its own local copy instead.
     */
    private NotificationManager nm;
    private String pushType;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Registration success is only logged, and the registration id is not read here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知消息");
            receivingNotification(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            if (AppUtils.getCurrentTask(context)){
                openNotification(context, bundle);
            }else {
                //杀死该应用进程
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                // Without extras there is nothing to relaunch with, so the tap is ignored.
                if (extras == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(extras);
                    // Unlike the Huawei path, getString throws when notifyType is missing, so such
                    // a payload lands in the catch below and no launch happens; an absent orderId
                    // or noticeId just becomes 0.
                    String type = object.getString("notifyType");
                    int orderId=object.optInt("orderId");
                    int noticeId=object.optInt("noticeId");
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.putExtra("type", type);
                    launchIntent.putExtra("orderId", orderId);
                    launchIntent.putExtra("noticeId", noticeId);
                    context.startActivity(launchIntent);
                    // The launch extras are the only data carried across, since this process ends
                    // immediately after the activity is requested.
                    android.os.Process.killProcess(android.os.Process.myPid());//结束当前进程
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // An empty or missing extra is skipped and invalid JSON is printed and dropped, so only a
        // parsed object reaches the event bus.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                PushEventBusUtils.pushEventBus(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 接收通知消息
     */
    private void receivingNotification(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String mMessage = bundle.getString("cn.jpush.android.MESSAGE");
        if (mMessage != null) {
            Log.e("NotificationMessage", mMessage);
        }
        String mExtras = bundle.getString("cn.jpush.android.EXTRA");
        if (mExtras != null) {
            Log.e("NotificationExtras", mExtras);
        }

        // The substring test avoids parsing when the extras text never mentions hasRedPoint;
        // optBoolean returns false when the key is absent.
        if (mExtras != null && mExtras.contains("hasRedPoint")){
            try {
                JSONObject object = new JSONObject(mExtras);
                boolean hasRedPoint = object.optBoolean("hasRedPoint");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开通知栏消息
     */
    private void openNotification(Context context, Bundle bundle) {
        String str = bundle.getString("cn.jpush.android.EXTRA");
        // A tap without extras produces no click event.
        if (str == null) {
            return;
        }
        Log.e("收到了推送消息是:", str);
        try {
            JSONObject entity = new JSONObject(str);
            // Parse failures are printed and the click event is not posted.
            PushEventBusUtils.pushClickEventBus(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Handles taps on Huawei notification-bar messages. The first object of the JSON array in the
 * pushMsg extra is forwarded to PushEventBusUtils.pushClickEventBus when AppUtils.getCurrentTask
 * returns true. Otherwise it is packed into the app's launch intent, and the current process is
 * killed.
 */
package online.melvelor.worker.push.huaweipush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import online.melvelor.worker.utils.AppUtils;
import online.melvelor.worker.utils.PushEventBusUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收push通知栏消息（高级接口）
 */
public class HUAWEIPushRevicerEx extends PushReceiver {

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i("HMS", "华为链接状态:" + pushState);
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        String string = extras.getString("pushMsg");

        if (!TextUtils.isEmpty(string)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(string);
                // An empty array returns here, so super.onEvent is skipped for it.
                if (jsonArray.length() == 0) {
                    return;
                }
                JSONObject jo = jsonArray.getJSONObject(0);
                if (AppUtils.getCurrentTask(context)){
                    PushEventBusUtils.pushClickEventBus(jo);
                }else {
                    // optInt yields 0 for absent fields: {"notifyType":3,"orderId":12} gives type
                    // "3", orderId 12 and noticeId 0; type is sent as a String while the ids stay
                    // int.
                    String type=String.valueOf( jo.optInt("notifyType"));
                    int orderId=jo.optInt("orderId");
                    int noticeId=jo.optInt("noticeId");
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.putExtra("type", type);
                    launchIntent.putExtra("orderId", orderId);
                    launchIntent.putExtra("noticeId", noticeId);
                    context.startActivity(launchIntent);
                    // Because the process ends here, super.onEvent below is reached only on the
                    // forwarding path, after a JSON error, or when pushMsg is empty.
                    android.os.Process.killProcess(android.os.Process.myPid());//结束当前进程
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onEvent(context, event, extras);
    }

}

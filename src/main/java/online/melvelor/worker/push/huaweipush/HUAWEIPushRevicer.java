/*
 * Receives Huawei push callbacks: a new token is broadcast on the default EventBus, and a
 * pass-through message is decoded as UTF-8 JSON and handed to PushEventBusUtils.pushEventBus.
 */
package online.melvelor.worker.push.huaweipush;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import online.melvelor.worker.eventbus.HWAndXMAndMZPushRegisterEventBus;
import online.melvelor.worker.utils.PushEventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收透传消息和Token
 */
public class HUAWEIPushRevicer extends PushReceiver {
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.e("HMS", "HMS get token:" + token);
        EventBus.getDefault().post(new HWAndXMAndMZPushRegisterEventBus( token));
    }
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Empty payloads are skipped, and text that is not valid JSON is only printed, so a
            // malformed message is dropped without reaching the event bus.
            String content = new String(msg, "UTF-8");
            if (!TextUtils.isEmpty(content)) {
                JSONObject entity = null;
                try {
                    entity = new JSONObject(content);
                    PushEventBusUtils.pushEventBus(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns false on every path, whether or not the message was forwarded.
        return false;
    }
}

// Stand-in for Meizu push (not served here): hands the push broadcasts to the app's receiver.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * {@code com.meizu.flyme.push.intent.REGISTER.FEEDBACK}: onRegister and onRegisterStatus with the String
 * extra "push_id", which {@link PushManager#getPushId} then gives.
 * {@code com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK}: onUnRegister and onUnRegisterStatus
 * (boolean extra "success").
 * {@code com.meizu.flyme.push.intent.MESSAGE}: by the String extra "method": "notification_arrived",
 * "notification_clicked", "notification_deleted" (the custom content is the String extra "content"),
 * "push_status", "sub_tags", "sub_alias"; otherwise onMessage with "content".
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String content = intent.getStringExtra("content");
        if ("com.meizu.flyme.push.intent.REGISTER.FEEDBACK".equals(action)) {
            String pushId = intent.getStringExtra("push_id");
            PushManager.pushId = pushId;
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(pushId));
        } else if ("com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK".equals(action)) {
            PushManager.pushId = null;
            onUnRegister(context, intent.getBooleanExtra("success", true));
            onUnRegisterStatus(context, new UnRegisterStatus());
        } else if ("com.meizu.flyme.push.intent.MESSAGE".equals(action)) {
            String method = intent.getStringExtra("method");
            if ("notification_arrived".equals(method)) {
                onNotificationArrived(context, new MzPushMessage(content));
            } else if ("notification_clicked".equals(method)) {
                onNotificationClicked(context, new MzPushMessage(content));
            } else if ("notification_deleted".equals(method)) {
                onNotificationDeleted(context, new MzPushMessage(content));
            } else if ("push_status".equals(method)) {
                onPushStatus(context, new PushSwitchStatus());
            } else if ("sub_tags".equals(method)) {
                onSubTagsStatus(context, new SubTagsStatus());
            } else if ("sub_alias".equals(method)) {
                onSubAliasStatus(context, new SubAliasStatus());
            } else {
                onMessage(context, content);
            }
        }
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onMessage(Context context, String message) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }
}

// Stand-in for Xiaomi MiPush (not served here): hands the push broadcasts to the app's receiver.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * {@code com.xiaomi.mipush.RECEIVE_MESSAGE}: with a String extra "command" it is a command result
 * (String list extra "command_arguments", long extra "result_code", 0 when absent): onReceiveRegisterResult
 * for "register", then onCommandResult. Otherwise a message: onNotificationMessageClicked when the boolean
 * extra "notification_clicked" is set, else onReceivePassThroughMessage.
 * {@code com.xiaomi.mipush.MESSAGE_ARRIVED}: onNotificationMessageArrived.
 * A message's content is the String extra "content", its payload the Bundle extra "extra" of Strings.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(action)) {
            String command = intent.getStringExtra("command");
            if (command != null) {
                MiPushCommandMessage message = new MiPushCommandMessage(command,
                        intent.getStringArrayListExtra("command_arguments"), intent.getLongExtra("result_code", 0L));
                if ("register".equals(command)) {
                    onReceiveRegisterResult(context, message);
                }
                onCommandResult(context, message);
            } else if (intent.getBooleanExtra("notification_clicked", false)) {
                onNotificationMessageClicked(context, message(intent));
            } else {
                onReceivePassThroughMessage(context, message(intent));
            }
        } else if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, message(intent));
        }
    }

    private static MiPushMessage message(Intent intent) {
        Map<String, String> extra = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
        return new MiPushMessage(intent.getStringExtra("content"), extra);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

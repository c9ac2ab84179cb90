// Stand-in for Huawei HMS push (not served here): hands the push broadcasts to the app's receivers.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Actions and the callback each reaches, with the intent's extras as the Bundle:
 * {@code com.huawei.android.push.intent.REGISTRATION} → onToken (String extra "device_token");
 * {@code com.huawei.android.push.intent.RECEIVE} → onPushMsg (byte[] extra "msg_data");
 * {@code com.huawei.intent.action.PUSH_STATE} → onPushState (boolean extra "push_state");
 * {@code com.huawei.android.push.intent.CLICK} → onEvent(NOTIFICATION_OPENED) (the notification's payload in "pushMsg").
 */
public abstract class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if ("com.huawei.android.push.intent.REGISTRATION".equals(action)) {
            onToken(context, extras.getString("device_token"), extras);
        } else if ("com.huawei.android.push.intent.RECEIVE".equals(action)) {
            onPushMsg(context, extras.getByteArray("msg_data"), extras);
        } else if ("com.huawei.intent.action.PUSH_STATE".equals(action)) {
            onPushState(context, extras.getBoolean("push_state"));
        } else if ("com.huawei.android.push.intent.CLICK".equals(action)) {
            onEvent(context, Event.NOTIFICATION_OPENED, extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** True when the message was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}

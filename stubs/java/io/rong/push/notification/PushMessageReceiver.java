// Stand-in for RongCloud push (not served here): hands the push broadcasts to the app's receiver.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/**
 * Actions: {@code io.rong.push.intent.MESSAGE_ARRIVED} and {@code io.rong.push.intent.MESSAGE_CLICKED}
 * (extra "pushType", a {@link PushType} name, RONG when absent) and
 * {@code io.rong.push.intent.THIRD_PARTY_PUSH_STATE} (extras "pushType", "action", long "resultCode").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            // Both handlers always get an empty PushNotificationMessage, unlike the SDK, which
            // fills it from the broadcast.
            onNotificationMessageArrived(context, pushType, new PushNotificationMessage());
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, pushType, new PushNotificationMessage());
        } else if ("io.rong.push.intent.THIRD_PARTY_PUSH_STATE".equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0L));
        }
    }

    /** True when the app has shown the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** True when the app has handled the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}

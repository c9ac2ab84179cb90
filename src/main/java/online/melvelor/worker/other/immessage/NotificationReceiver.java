/*
 * Receives push notification callbacks from the IM push service. Both arrival and click return
 * false. A click first checks through AppUtils whether the current task is in front and restarts
 * the application if it is not. The third-party push state callback runs the parent's handling and
 * then logs the push type name.
 */
package online.melvelor.worker.other.immessage;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import online.melvelor.worker.utils.AppUtils;
import online.melvelor.worker.utils.LKCommonUtil;

/**
 * 推送消息的监听类
 */
public class NotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        /**
         * 判断当前的Task是否在前台
         */

        if (!AppUtils.getCurrentTask(context)) {
            // Only runs when the current task check returns false; an app already in front is not
            // restarted.
            LKCommonUtil.restartApplication(context);
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String pushMessage, long errCode) {
        super.onThirdPartyPushState(pushType, pushMessage, errCode);
        Log.e("pushType.getName()", pushType.getName());
        pushType.getName().equals(PushType.HUAWEI);
    }


    /**
     * @param activityClass 需要检测的activity
     */
    private boolean isActivityTop(Class activityClass, Context context) {
        // Compares the class name of the top activity in the first running task returned with the
        // given class's name.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String cmpNameTemp = cn.getClassName();
        if (cmpNameTemp.equals(activityClass.getName())) {
            return true;
        }
        return false;
    }

}

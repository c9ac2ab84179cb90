/*
 * Sends the user from the given activity to HomeActivity when the last stored user has a non-empty
 * token, and to LoginActivity otherwise; either way the current activity is finished.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.utils.dbutils.UserDao;

/**
 * 登录帮助类
 */
public class LoginUtils {
    /**
     * No stored user, or a stored user with an empty token, goes to LoginActivity, and the
     * notification arguments are dropped.
     */
    public void goLogin(Activity context, String notifyType, int orderId, int noticeId) {
        if (UserDao.getLastUser() != null) {
            if (TextUtils.isEmpty(UserDao.getLastUser().getToken())) {
                context.startActivity(new Intent(context, LoginActivity.class));
                context.finish();
            } else {
                // The three arguments reach HomeActivity only as extras under these keys.
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("notifyType", notifyType);
                intent.putExtra("orderId", orderId);
                intent.putExtra("noticeId", noticeId);
                context.startActivity(intent);
                context.finish();
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            context.finish();
        }
    }

}

/*
 * Reports whether the ConnectivityManager has an active network whose info says it is available.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 判断是否有网
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as online and returns true, while a missing ConnectivityManager
        // returns false.
        if (context == null) {
            return true;
        }
        ConnectivityManager manage = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manage == null)
            return false;
        NetworkInfo mNetWorkInfo = manage.getActiveNetworkInfo();
        return !(mNetWorkInfo == null || !mNetWorkInfo.isAvailable());
    }
}

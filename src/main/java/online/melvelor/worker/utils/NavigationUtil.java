/*
 * Opens driving directions in a map app for a CustomoLocation destination. startNative_Gaode sends
 * a route intent pinned to the com.autonavi.minimap package. When no activity takes it, the same
 * destination goes to startNative_Baidu. That method builds an intent for the com.baidu.BaiduMap
 * package, with the origin read from coordinates saved in shared preferences. Both methods return
 * at once when either destination coordinate is exactly zero.
 */
package online.melvelor.worker.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.URISyntaxException;

import online.melvelor.worker.service.bean.CustomoLocation;

public class NavigationUtil {

    public static void startNative_Baidu(final Context context, CustomoLocation customoLocation) {
        // A longitude or latitude of exactly 0 is taken as unset, so no intent is built and
        // nothing is launched.
        if (customoLocation.getLongitude() == 0 || customoLocation.getLatitude() == 0){
            return;
        }
        Intent intent = null;
        try {
            // The saved mLatitude goes into startLit and mLongitude into startLat, so the origin
            // is written latitude first: saved values 31.2 and 121.5 give
            // origin=latlng:31.2,121.5.
            Double startLit = Double.parseDouble(SharedPreferencesUtils.getString(context, "mLatitude", SharedPreferencesUtils.datastore));
            Double startLat = Double.parseDouble(SharedPreferencesUtils.getString(context, "mLongitude", SharedPreferencesUtils.datastore));
            // With flags 0, Intent.parseUri reads the #Intent;...;end suffix and sets the intent's
            // scheme to bdapp and its package to com.baidu.BaiduMap.
            intent = Intent.parseUri("intent://map/direction?" +
                    "origin=latlng:" + startLit + "," + startLat + "|name:我的位置&" +
                    "destination=latlng:" + customoLocation.getLatitude() + "," + customoLocation.getLongitude() + "|name:" + customoLocation.getAddressName() + "&" +
                    "mode=driving&" +
                    "src=Name|AppName" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();

        }
        // The intent is pinned to the Baidu package, so nothing is started when Baidu is absent.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void startNative_Gaode(final Context context, CustomoLocation customoLocation) {
        if (customoLocation.getLongitude() == 0 || customoLocation.getLatitude() == 0){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?" +
                        "sid=BGVIS1&sname=我的位置&" +
                        "did=BGVIS2&dlat=" + customoLocation.getLatitude() + "&dlon=" + customoLocation.getLongitude() + "&dname=" + customoLocation.getAddressName() + "&" +
                        "dev=0&t=0"));

        // With the package pinned, startActivity throws ActivityNotFoundException when that app is
        // absent instead of offering a chooser, and that exception triggers the fallback below.
        intent.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same context and location are passed on, so the zero-coordinate check runs again
            // inside startNative_Baidu.
            NavigationUtil.startNative_Baidu(context, customoLocation);
        }
    }

    // 通过应用数据目录判断是否已安装
    public static boolean isInstallByread(String packageName) {
        // Only tests whether a file or directory exists at /data/data/ plus the package name,
        // without asking the package manager.
        return new File("/data/data/" + packageName).exists();
    }
}

/*
 * Shares content through ShareSDK and checks whether certain apps are installed. The first two
 * showShare overloads build a OnekeyShare dialog with fixed content and show it; the second also
 * passes a platform name when one is given. The third skips the dialog, sends web-page share
 * parameters straight to the named platform and only logs the outcome. Each install check scans
 * the installed package list for one fixed package name.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ShareUtils {
    public static void showShare(Context context) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("示例维修平台");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        // imagePath是图片的本地路径
        oks.setImagePath("file:///android_asset/logo.png");
        // url是分享链接
        oks.setUrl("http://www.baidu.cn");

        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // 启动分享GUI
        oks.show(context);
    }


    /**
     * A null platform skips setPlatform and leaves OnekeyShare's default in place; otherwise the
     * name is passed to it unchanged.
     */
    public static void showShare(Context context, String platform) {
        OnekeyShare oks = new OnekeyShare();
        if(platform != null){
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("示例维修平台");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("file:///android_asset/logo.png");
        // text是分享文本
        oks.setText("我是分享文本");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        // url是分享链接
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        oks.show(context);
    }

    public static void showShare(Context context, String platform,String title,String titleUrl,String text,String imgUrl){
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(text);
        // The titleUrl argument becomes the share's link, and SHARE_WEBPAGE sends title, text,
        // image and link as a web page share.
        shareParams.setUrl(titleUrl);
        shareParams.setTitle(title);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageUrl(imgUrl);
        Platform plat = ShareSDK.getPlatform(platform);

        // The outcome reaches only this listener, which logs it under tag "1234", so the caller
        // gets no success or failure signal back.
        plat.setPlatformActionListener (new PlatformActionListener() {

            @Override

            public void onError(Platform arg0, int arg1, Throwable arg2) {

                Log.i("1234",arg2.toString());

            }



            @Override

            public void onComplete(Platform arg0, int arg1,

                                   HashMap<String, Object> arg2) {

                Log.i("1234","onComplete");

            }



            @Override

            public void onCancel(Platform arg0, int arg1) {

                Log.i("1234","onCancel");

            }

        });

        plat.share(shareParams);

    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWechatInstalled(@NonNull Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if(pm == null) return false;

        // Flags 0 request only basic package info. Each name is lowercased with Locale.ENGLISH so
        // the comparison does not depend on the device locale. The loop returns true at the first
        // match and false if none matches; a null PackageManager also gives false.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo pi : installedPackages) {
            if ("com.tencent.mm".equals(pi.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装QQ
     */
    public static boolean isQQInstalled(@NonNull Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if(pm == null) return false;

        // Same scan as the check above, against a different package name.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo pi : installedPackages) {
            if ("com.tencent.mobileqq".equals(pi.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装新浪微博
     */
    public static boolean isWeiboInstalled(@NonNull Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if(pm == null) return false;

        // Same scan again, against a third package name.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for(PackageInfo pi : installedPackages) {
            if("com.sina.weibo".equals(pi.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }
}

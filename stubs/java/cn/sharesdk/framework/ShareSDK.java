// Stand-in for ShareSDK (not served here): sharing to other apps, none of which is on this device.
package cn.sharesdk.framework;

public class ShareSDK {

    /** name: a platform's NAME, e.g. Wechat.NAME. */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}

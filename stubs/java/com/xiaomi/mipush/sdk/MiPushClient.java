// Stand-in for Xiaomi MiPush (not served here): there is no MiPush service on this device.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** No service to register with; no "register" command result comes. */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}

// Stand-in for QQ connect (not served here): a QQ user's profile, which cannot be fetched on this device.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    /**
     * Context and token are ignored.
     */
    public UserInfo(Context context, QQToken token) {
    }

    /** Answers onError on the main thread: there is no QQ service to ask. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ service not available", null));
            }
        });
    }
}

// Stand-in for ShareSDK (not served here): one platform to share to; its client app is not on this device.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/** A share answers on the main thread through onError, as when the platform's client app is not installed. */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The params are ignored. Real ShareSDK hands them to the platform, but here onError always
     * comes and onComplete never does.
     */
    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
                }
            }
        });
    }

    /** Nothing is shared, so the parameters are not kept. */
    public static class ShareParams {
        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setTitle(String title) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}

/*
 * Sets up the app process. It stores itself in newInstance and tracks live activities through
 * lifecycle callbacks, keeping MyActivityManager pointed at the newest created or resumed one. It
 * then seeds the first-run flag and starts the toast, image compression, IM and push SDKs. The
 * callbacks are registered before any SDK starts, so activities opened early are tracked. The
 * location fields are plain shared state for other code to write and read.
 */
package online.melvelor.worker.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.meizu.cloud.pushsdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zxy.tiny.Tiny;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import online.melvelor.worker.other.immessage.CustomizeMessage;
import online.melvelor.worker.other.immessage.MessageItemProvider;
import online.melvelor.worker.other.immessage.MyConnectionStatusListener;
import online.melvelor.worker.utils.SharedPreferencesUtils;

/**
 * The application: keeps the running instance, the open activities and the last known location,
 * and starts the outside SDKs once per process.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, and reassigned on every onCreate.
     */
    public static BaseApplication newInstance;
    /** Every activity created and not yet destroyed, oldest first. */
    public static List<Activity> activities = new CopyOnWriteArrayList<>();
    /** Base size of the map markers. */
    public static int textSize = 20;

    /**
     * These hold 0.0 and null until assigned; nothing in this class writes them.
     */
    public double currentLatitude;
    public double currentLongitude;
    public double currentAltitude;
    public String currentAddress;
    public String currentCity;
    public String currentCityCode;

    @Override
    public void onCreate() {
        super.onCreate();
        newInstance = this;
        activities.clear(); // a new application in the same process (as in tests) starts with none
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation also makes the activity current, so it can be reached before its first
                // resume.
                activities.add(activity);
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Brings a returning activity back as current, for example after the activity
                // above it finishes.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Example: A then B are created and B is current; destroying B leaves [A], so A
                // becomes current. If the destroyed activity was not current, current is left
                // unchanged; with no activities left it becomes null.
                activities.remove(activity);
                if (MyActivityManager.getInstance().getCurrentActivity() == activity) {
                    MyActivityManager.getInstance().setCurrentActivity(
                            activities.isEmpty() ? null : activities.get(activities.size() - 1));
                }
            }
        });
        // A first run: the launcher shows its intro pages while "isFirst" is "0" (its join button stores "1").
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "isFirst", SharedPreferencesUtils.datastore))) {
            // The value is only written when it is missing or empty, so a stored "1" survives
            // later starts.
            SharedPreferencesUtils.put(this, "isFirst", "0", SharedPreferencesUtils.datastore);
        }
        ToastUtils.init(this);
        Tiny.getInstance().init(this);
        initRong();
        initPush();
    }

    private void initRong() {
        RongIM.init(this);
        // The order card sent in the order chats.
        RongIM.registerMessageType(CustomizeMessage.class);
        // Pairs the custom message type with the provider that renders it in conversations.
        RongIM.registerMessageTemplate(new MessageItemProvider(this));
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
    }

    /**
     * JPush on every device; the vendor channels where the maker runs its own push service. Their
     * registration results reach the receivers in the push package.
     */
    private void initPush() {
        JPushInterface.init(this);
        // equalsIgnoreCase matches the maker name in any casing; devices from other makers get
        // only JPush.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            PushManager.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        }
    }
}

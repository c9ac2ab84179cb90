/*
 * A single eager instance holds the current activity through a weak reference, so an activity kept
 * here can still be collected.
 */
package online.melvelor.worker.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity last resumed, so push clicks can start screens from it.
 */
public class MyActivityManager {
    private static MyActivityManager sInstance = new MyActivityManager();
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        // Returns null when nothing was ever set, when null was set, or when the activity has
        // already been collected.
        return sCurrentActivityWeakRef == null ? null : sCurrentActivityWeakRef.get();
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}

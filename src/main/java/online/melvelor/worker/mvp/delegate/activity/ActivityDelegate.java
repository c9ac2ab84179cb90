/*
 * Lifecycle hooks an Activity forwards to its delegate, creation through destruction.
 */
package online.melvelor.worker.mvp.delegate.activity;

/**
 * Activity操作的代理
 */
public interface ActivityDelegate {

    void onCreate();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

}

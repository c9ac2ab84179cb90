/*
 * Lets callers drive any presenter in this package through one set of lifecycle calls, with no
 * return values; each implementation decides which of them do anything.
 */
package online.melvelor.worker.service.persenter;

import android.content.Intent;

import online.melvelor.worker.service.activityview.BaseView;

/**
 * Lifecycle of the presenters in this package: onCreate before any request, attachView with the
 * screen that gets the results, onStop to drop the requests still running.
 */
public interface BasePersenterIf {
    void onCreate();

    void onStart();

    void onStop();

    void pause();

    void attachView(BaseView view);

    void attachIncomingIntent(Intent intent);
}

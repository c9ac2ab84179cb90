/*
 * Fetches the announcement list for the worker and passes the result to a listener. setListener
 * must run first, because it creates the DataManager that announcementWorker uses; without it the
 * request line throws a NullPointerException. The request runs on the IO scheduler and its
 * callbacks come back on the Android main thread. Each outcome reaches the listener under the tag
 * "announcementWorker".
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AllNoticeContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllNoticeModel {
    private DataManager manager;
    private AllNoticeContract.onGetData listener;

    public void setListener(AllNoticeContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Returns the Subscription so the caller can unsubscribe, for example when the screen closes,
     * and stop later callbacks to the listener.
     */
    public Subscription announcementWorker(Context context) {
        return manager.announcementWorker()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AnnouncementWorkerBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AnnouncementWorkerBean>> objectBaseEntity) {
                        // Status 1 is the only success value. On success only the unwrapped list
                        // is passed on, not the whole response.
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity.getData(), "announcementWorker");

                        } else {
                            // A non-success status and a transport error both report an empty
                            // string, so the listener cannot tell them apart.
                            listener.onFail("", "announcementWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the shared ApiSubscriber error handling before notifying the
                        // listener.
                        super.onError(e);
                        listener.onFail("", "announcementWorker");
                    }
                });
    }
}

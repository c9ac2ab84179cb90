/*
 * Fetches two contact lists for the contact screen, the friend list and the company friend list,
 * each with a token-authenticated request through DataManager. setListener must run first, because
 * it both stores the result listener and creates the manager. A request made before it would hit a
 * null manager. Each request runs on the RxJava IO scheduler and delivers onNext and onError on
 * the Android main thread. There the listener gets the result tagged with the request's name, so
 * one listener can serve both calls.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.contract.ContactActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人
 */
public class ContactActivityModel {
    private ContactActivityContract.onGetData listener;
    private DataManager manager;

    /**
     * Every call also builds a new DataManager, so calling it again replaces both the listener and
     * the manager that later requests use.
     */
    public void setListener(ContactActivityContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription firends(final ContactActivity activity, String token) {
        return manager.firends(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(activity) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        listener.onSuccess(entity, "firends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "firends");
                    }
                });
    }

    public Subscription companyfirends(final ContactActivity activity, String token) {
        return manager.companyfirends(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(activity) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        listener.onSuccess(entity, "companyfirends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "companyfirends");
                    }
                });
    }
}

/*
 * Runs two name-based searches, manager.firends and manager.companyfirends, and forwards each
 * result to the listener tagged with the method name. Both searches use the PersonSelectActivity
 * as the subscriber's context, subscribe on IO and deliver on the main thread. The raw BaseEntity
 * is forwarded without a status check, so the listener must inspect getStatus itself.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.PersonSelectActivity;
import online.melvelor.worker.ui.contract.PersonSelectContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonSelectModel {
    private DataManager manager;
    private PersonSelectContract.onGetData listener;

    /**
     * Must be called before either search, because manager is created only here.
     */
    public void setListener(PersonSelectContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription firends(PersonSelectActivity context, String name){
        return manager.firends(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity result) {
                        listener.onSuccess(result,"firends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"firends");
                    }
                });
    }

    /**
     * Follows the same flow as firends and differs only in the manager call and the
     * "companyfirends" tag the listener uses to tell the results apart.
     */
    public Subscription companyfirends(PersonSelectActivity context, String name){
        return manager.companyfirends(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity result) {
                        listener.onSuccess(result,"companyfirends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"companyfirends");
                    }
                });
    }
}

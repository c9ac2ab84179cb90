/*
 * Loads the worker's friend list for a child fragment of the contact screen and passes every
 * response to the listener under the tag "workerFriends". The request runs on the IO scheduler,
 * its callbacks arrive on the Android main thread, and the returned Subscription lets the caller
 * cancel it.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ContactChildFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人
 */

public class ContactChildFragmentModel {

    private ContactChildFragmentContract.onGetData listener;
    private DataManager manager;

    /**
     * Must be called before workerFriends, because the DataManager that request needs is only
     * created here.
     */
    public void setListener(ContactChildFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription workerFriends(Context mContext) {
        return manager.workerFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<WorkerFriendsBean>>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<WorkerFriendsBean>> entity) {
                        // There is no status check here: the entity reaches onSuccess whatever its
                        // status, so the listener must inspect it.
                        listener.onSuccess(entity,"workerFriends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "workerFriends");
                    }
                });
    }

}

/*
 * Loads the worker's friend list for the contact screen and forwards it unchecked to the listener
 * as "workerFriends". setListener has to run first, since it creates the DataManager. The request
 * runs on the IO scheduler and calls back on the Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ContactContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人
 */

public class ContactModel {
    private ContactContract.onGetData listener;
    private DataManager manager;

    public void setListener(ContactContract.onGetData listener) {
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
                        // Any status, including failure codes, arrives at onSuccess. Only a thrown
                        // error, such as a network failure, goes to onFail.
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

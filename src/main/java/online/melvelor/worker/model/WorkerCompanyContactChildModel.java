/*
 * Loads the employee list as WorkerFriendsBean items through DataManager and delivers it on the
 * main thread to a WorkerCompanyContactChildContract.onGetData listener. setListener must be
 * called first because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WorkerCompanyContactChildContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkerCompanyContactChildModel {
    private DataManager manager;
    private WorkerCompanyContactChildContract.onGetData listener;

    public void setListener(WorkerCompanyContactChildContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Both callbacks use the tag "workerFriends", not the method name, so the listener must switch
     * on that string. No status is checked: every answer reaches onSuccess, and only a stream
     * error reaches onFail.
     */
    public Subscription employeelist(Context context) {
        return manager.employeelist().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<WorkerFriendsBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<WorkerFriendsBean>> app) {
                       listener.onSuccess(app,"workerFriends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "workerFriends");

                    }
                });
    }
}

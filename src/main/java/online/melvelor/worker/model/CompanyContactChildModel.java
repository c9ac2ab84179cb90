/*
 * Fetches the company's friend list on the io scheduler and hands the result to the listener on
 * the main thread, tagged "companyFriends". setListener creates the DataManager, so it must run
 * before companyFriends.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CompanyContactChildContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyContactChildModel {

    private CompanyContactChildContract.onGetData listener;
    private DataManager manager;

    public void setListener(CompanyContactChildContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription companyFriends(Context context) {
        return manager.companyFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<WorkerFriendsBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<WorkerFriendsBean>> baseEntity) {
                        // Forwarded without a status check; the listener receives the wrapper
                        // around the ArrayList.
                        listener.onSuccess(baseEntity,"companyFriends");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stream errors arrive under the same key with the Throwable itself.
                        listener.onFail(e,"companyFriends");
                    }
                });
    }
}

/*
 * Requests a recruitment link from DataManager and passes the response to the listener tagged
 * "recruitLinkGeneration". The call runs on the IO scheduler, and delivery happens on the main
 * thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.RecruitLinkGenerationBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.RecruitWorkerContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecruitWorkerModel {
    private DataManager manager;
    private RecruitWorkerContract.onGetData listener;

    /**
     * Call this before recruitLinkGeneration, because manager is created only here.
     */
    public void setListener(RecruitWorkerContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription recruitLinkGeneration(Context context){
        return manager.recruitLinkGeneration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<RecruitLinkGenerationBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<RecruitLinkGenerationBean> result) {
                        // Only a status of 1 triggers a callback; any other status returns from
                        // onNext without notifying the listener.
                        if(result.getStatus() == 1){
                            listener.onSuccess(result,"recruitLinkGeneration");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go through the base subscriber's handling first, then
                        // reach onFail with the Throwable.
                        super.onError(e);
                        listener.onFail(e,"recruitLinkGeneration");
                    }
                });
    }
}

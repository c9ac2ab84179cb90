/*
 * Requests one page of the worker's experience details through DataManager and passes the result
 * to the listener set by setListener. The request runs on the RxJava IO scheduler and calls back
 * on the main thread. A status of 1 reaches onSuccess, any other status or an error reaches
 * onFail, and every callback carries the tag "workerExperienceDetail".
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerExperienceDetailBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ExperienceDetailedContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExperienceDetailedModel {
    private ExperienceDetailedContract.onGetData listener;
    private DataManager manager;

    public void setListener(ExperienceDetailedContract.onGetData listener) {
        this.listener = listener;
        // This is the only place the DataManager is created, so this method must run before
        // workerExperienceDetail.
        manager = new DataManager();
    }

    //获取经验详情数据
    public Subscription workerExperienceDetail(final Context context, int currentPage, int pageSize){
        // currentPage and pageSize are forwarded without any check. Whatever range rules they have
        // are applied by the server.
        return manager.workerExperienceDetail(currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WorkerExperienceDetailBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WorkerExperienceDetailBean> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"workerExperienceDetail");
                        }else {
                            // On failure the listener gets the whole response, not just its
                            // message, so it can read both the status and the text.
                            listener.onFail(baseEntity,"workerExperienceDetail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"workerExperienceDetail");
                    }
                });
    }


}

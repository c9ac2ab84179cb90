/*
 * Fetches details for one worker by id and passes the result to a UserMapContract.onGetData
 * listener tagged "workerInfo". setListener must be called first to create the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserMapBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.UserMapContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserMapModel {
    private UserMapContract.onGetData listener;
    private DataManager manager;
    public void setListener(UserMapContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * The subscriber is built with a null context. Status 1 gives onSuccess with the whole result,
     * other statuses give onFail with the result, and transport errors give onFail with the
     * Throwable.
     */
    public Subscription workerInfo(Context context, int workerId) {
        return manager.workerInfo(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserMapBean>>(null) {
                    @Override
                    public void onNext(BaseEntity<UserMapBean> baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult,"workerInfo");
                        }else{
                            listener.onFail(baseResult,"workerInfo");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"workerInfo");
                    }
                });
    }
}

/*
 * Runs four independent requests through DataManager: level detail, a check-in call, the user
 * profile and the pay-password check. Each answer is delivered on the main thread to a
 * WorkerGradeContract.onGetData listener, tagged with the method name. setListener has to run
 * first because it creates the DataManager. The methods differ in how a non-1 status is reported,
 * so the listener cannot assume every request ends in a callback.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.WorkerLevelDetailBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WorkerGradeContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkerGradeModel {
    private DataManager manager;
    private WorkerGradeContract.onGetData listener;

    public void setListener(WorkerGradeContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*工匠等级详情**/
    public Subscription workerLevelDetail(Context context) {
        return manager.workerLevelDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WorkerLevelDetailBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WorkerLevelDetailBean> app) {
                        // A non-1 status passes the whole answer to onFail, so the listener can
                        // inspect it.
                        if(app.getStatus() == 1){
                            listener.onSuccess(app,"workerLevelDetail");
                        }else{
                            listener.onFail(app, "workerLevelDetail");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first and the listener second; all four requests keep
                        // this order.
                        super.onError(e);
                        listener.onFail(e, "workerLevelDetail");
                    }
                });
    }
    public Subscription userInfoCheckIn(Context context) {
        return manager.userInfoCheckIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> userBaseEntity) {
                        if(userBaseEntity.getStatus()==1){
                            listener.onSuccess(userBaseEntity,"userInfoCheckIn");
                        }else{
                            // Here a non-1 status reaches onFail with an empty string instead of
                            // the answer, so no server details travel with it.
                            listener.onFail("", "userInfoCheckIn");

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "userInfoCheckIn");

                    }
                });
    }
    public Subscription getUser(Context context) {
        return manager.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserInfoBean> userBaseEntity) {
                        // Only status 1 produces a callback; any other status calls neither
                        // onSuccess nor onFail.
                        if(userBaseEntity.getStatus()==1){
                            listener.onSuccess(userBaseEntity,"getUser");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getUser");

                    }
                });
    }

    public Subscription checkHasPayPassword(Context context) {
        return manager.checkHasPayPassword().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Boolean>>(context) {
                    @Override
                    public void onNext(BaseEntity<Boolean> app) {
                        // As with getUser, a non-1 status is dropped without a callback; the
                        // Boolean body is delivered only on status 1.
                        if(app.getStatus()==1){
                            listener.onSuccess(app,"checkHasPayPassword");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "checkHasPayPassword");

                    }
                });
    }
}

/*
 * Submits a new maintenance plan and reports the outcome to the listener under
 * "CreateMaintenancePlan". setListener must come first because it creates the DataManager. The
 * request runs on the IO scheduler and calls back on the Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CreateMaintenancePlanContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建保养计划
 */

public class CreateMaintenancePlanModel {
    private CreateMaintenancePlanContract.onGetData listener;
    private DataManager manager;

    public void setListener(CreateMaintenancePlanContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * All seven plan fields go to DataManager.CreateMaintenancePlan unchanged and in the same
     * order. Here contractId is a long, whereas the contractEdit methods take a String.
     */
    public Subscription CreateMaintenancePlan(Context mContext,int type,String maintenanceName, String startTime,String endTime,long contractId, String memo, int frequency) {
        return manager.CreateMaintenancePlan(type,maintenanceName,startTime,endTime,contractId,memo,frequency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity == null) {
                            // A null response is routed through this subscriber's onError, so it
                            // reaches listener.onFail just as a network error would. A non-null
                            // response succeeds regardless of its status.
                            onError(new Throwable());
                        } else {
                            listener.onSuccess(entity, "CreateMaintenancePlan");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "CreateMaintenancePlan");
                    }
                });
    }

}

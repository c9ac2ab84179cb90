/*
 * Supplies the maintenance plan calendar: it fetches the days that have contract events for a
 * date, fetches the contracts due on a chosen day, and deletes a plan. Each request runs on the IO
 * scheduler, is delivered on the main thread and is reported to the listener set by setListener.
 * setListener must be called before any request because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenancePlanContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenancePlanModel {
    private DataManager manager;
    private MaintenancePlanContract.onGetData listener;

    public void setListener(MaintenancePlanContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 根据已创建的合同列表获取日历事件
     *
     * @param context
     * @param sDate
     * @return
     */
    public Subscription ContractCalender(Context context, String sDate) {
        // The date goes out as a string, and the answer is a list of Long values wrapped in
        // BaseEntity; the whole entity is handed to the listener.
        return manager.ContractCalender(sDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<List<Long>>>(context) {
                    @Override
                    public void onNext(BaseEntity<List<Long>> entity) {
                        // A null response becomes a failure through this subscriber's onError, so
                        // the listener gets onFail with a plain Throwable.
                        if (entity == null) {
                            onError(new Throwable());
                            return;
                        }

                        listener.onSuccess(entity, "ContractCalender");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "ContractCalender");
                    }
                });
    }

    /**
     * 根据做保养日期获取合同信息
     *
     * @param context
     * @param textName
     * @param keyDate
     * @param page
     * @param limit
     * @return
     */
    public Subscription scheduleContractList(Context context, String textName, long keyDate, int page, int limit) {
        // textName and keyDate are sent as given together with page and limit; keyDate is a long,
        // unlike the string date of ContractCalender.
        return manager.scheduleContractList(textName, keyDate, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ContractListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ContractListBean> entity) {
                        if (entity == null) {
                            onError(new Throwable());
                            return;
                        }
                        // Reported under "contractList", the same tag MaintenanceModel uses for
                        // creating and editing contracts.
                        listener.onSuccess(entity, "contractList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractList");
                    }
                });
    }

    /**
     * 删除计划
     *
     * @param context
     * @param id
     * @return
     */
    public Subscription contractDelPlan(Context context, int id) {
        return manager.contractDelPlan(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Every response, whatever its status and even null, is passed to
                        // onSuccess; only thrown errors reach onFail.
                        listener.onSuccess(entity, "contractDelPlan");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractDelPlan");
                    }
                });
    }
}

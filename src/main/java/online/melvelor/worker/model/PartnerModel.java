/*
 * Serves the partner-selection screen. It has two list queries that pass the id as a String, one
 * request that adds the chosen workers to an order, and a lockout check. Each response is sent to
 * the listener with a tag, as success when the status is 1 and as failure otherwise or on a stream
 * error. `setListener` must run before any request, since it creates the `DataManager`.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PartnerContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerModel {

    private PartnerContract.onGetData listener;
    private DataManager manager;

    public void setListener(PartnerContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


    /**
     * The int id is converted to a String before the call; the whole envelope holding the list
     * goes to the listener.
     */
    public Subscription corWorkerSelectableList(Context context, int id) {
        return manager.corWorkerSelectableList1(String.valueOf(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<MaintenanceParterListBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<MaintenanceParterListBean>> arrayListBaseEntity) {
                        if (arrayListBaseEntity.getStatus() == 1) {
                            listener.onSuccess(arrayListBaseEntity, "corWorkerSelectableList");
                        } else {
                            listener.onFail(arrayListBaseEntity, "corWorkerSelectableList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error before the listener receives the
                        // `Throwable`.
                        super.onError(e);
                        listener.onFail(e, "corWorkerSelectableList");
                    }
                });
    }


    /**
     * Same flow as `corWorkerSelectableList` against the company-side list, under the tag
     * "selectableListOfWorkerCompany".
     */
    public Subscription selectableListOfWorkerCompany(Context context, int id) {
        return manager.selectableListOfWorkerCompany1(String.valueOf(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<MaintenanceParterListBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<MaintenanceParterListBean>> arrayListBaseEntity) {
                        if (arrayListBaseEntity.getStatus() == 1) {
                            listener.onSuccess(arrayListBaseEntity, "selectableListOfWorkerCompany");
                        } else {
                            listener.onFail(arrayListBaseEntity, "selectableListOfWorkerCompany");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "selectableListOfWorkerCompany");
                    }
                });
    }

    /**
     * `cids` and `handleType1` are passed through unchanged; any splitting or validation of `cids`
     * is left to `DataManager` and the server.
     */
    public Subscription addWorkersOfOrder(Context context, int id, String cids, String handleType1) {
        return manager.addWorkersOfOrder(id, cids, handleType1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "addWorkersOfOrder");
                        } else {
                            listener.onFail(baseEntity, "addWorkersOfOrder");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "addWorkersOfOrder");
                    }
                });
    }

    /**
     * Reports under the tag "isLockout", not under the method name. Both server-side failure and
     * stream error pass an empty string, so the listener gets no server message on failure.
     */
    public Subscription userInfoIsLockout(Context context, int id) {
        return manager.isLockout(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserLockout> userLockoutBaseEntity) {
                        if (userLockoutBaseEntity.getStatus() == 1) {
                            listener.onSuccess(userLockoutBaseEntity, "isLockout");
                        } else {
                            listener.onFail("", "isLockout");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("", "isLockout");
                    }
                });
    }
}

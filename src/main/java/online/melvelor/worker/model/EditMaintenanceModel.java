/*
 * Serves the maintenance editing screen with two requests: loading the regions available to the
 * user and saving a contract's edited fields. setListener must run before either, since it creates
 * the DataManager both of them use. Each request runs on the IO scheduler and calls back on the
 * Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserGetRegionesBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.EditMaintenanceContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditMaintenanceModel {
    private EditMaintenanceContract.onGetData listener;
    private DataManager manager;


    public void setListener(EditMaintenanceContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Region lookup is split on status. Status 1 sends the entity to onSuccess as
     * "userGetRegiones", any other status sends the entity itself to onFail, and a thrown error
     * sends the Throwable.
     */
    public Subscription userGetRegiones(Context mContext, String token) {
        return manager.userGetRegiones(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<UserGetRegionesBean>>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<UserGetRegionesBean>> entity) {
                        if (entity.getStatus() == 1) {
                            listener.onSuccess(entity, "userGetRegiones");
                        } else {
                            listener.onFail(entity,"userGetRegiones");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "userGetRegiones");
                    }
                });
    }

    /**
     * Forwards the thirteen contract fields unchanged to DataManager.contractEdit. Any non-null
     * response counts as success, whatever its status.
     */
    public Subscription contractEdit(final Context mContext, String contractId, String contractNo, int status, int type, int cycle, String startTime, String endTime, String name, String remark, int princId, String address, double latitude, double longitude) {

        return manager.contractEdit(contractId,contractNo,status,type,cycle,startTime,endTime,name,remark,princId,address,latitude,longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity == null) {
                            // A null response is fed through this subscriber's onError, so it
                            // follows the same path as a network failure.
                            onError(new Throwable());
                        } else {
                            // Both outcomes of contractEdit are tagged "contractList", so a
                            // listener that tells requests apart by tag must match that string
                            // here.
                            listener.onSuccess(entity, "contractList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractList");
                    }
                });
    }

}

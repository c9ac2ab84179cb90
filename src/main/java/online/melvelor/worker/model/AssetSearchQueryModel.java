/*
 * Loads the recently used assets for a demand and the details of a single device. setListener must
 * run first, because it creates the DataManager. The two methods report in different ways.
 * demandAssetRecently passes only the unwrapped list on success and an empty string on any
 * failure. deviceGetById passes the whole entity, or the Throwable on a transport error.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.DemandAssetRecentlyBean;
import online.melvelor.worker.bean.DeviceGetByIdBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AssetSearchQueryContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetSearchQueryModel {
    private DataManager manager;
    private AssetSearchQueryContract.onGetData listener;

    public void setListener(AssetSearchQueryContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }





    /**
     * methodName and type are passed straight to the DataManager request.
     */
    public Subscription demandAssetRecently(Context context, String methodName, int type) {
        return manager.demandAssetRecently(methodName,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<DemandAssetRecentlyBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<DemandAssetRecentlyBean>> objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            // Only the list is forwarded, so the listener cannot see the status or
                            // message. The list itself is passed without a null check.
                            listener.onSuccess(objectBaseEntity.getData(), "demandAssetRecently");

                        } else {
                            listener.onFail("", "demandAssetRecently");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                            // The stack trace is printed after the base handling and before the
                            // listener is told.
                            e.printStackTrace();
                        // Both failure paths send an empty string, so the listener cannot tell a
                        // bad status from a transport error.
                        listener.onFail("", "demandAssetRecently");
                    }
                });
    }


    /**
     * The same device lookup as in AssetDeviceModel, but it reports to this screen's listener
     * under the tag "deviceGetById".
     */
    public Subscription deviceGetById(Context context, int deviceId) {
        return manager.deviceGetById(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<DeviceGetByIdBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<DeviceGetByIdBean> objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "deviceGetById");

                        } else {
                            listener.onFail(objectBaseEntity, "deviceGetById");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "deviceGetById");
                    }
                });
    }
}

/*
 * Looks up devices for a demand and loads one device's details, passing each result to a listener.
 * setListener must be called first, because it creates the shared DataManager. Each request runs
 * on the IO scheduler and calls back on the main thread. Status 1 goes to onSuccess with the full
 * entity, tagged with the method name. Any other status goes to onFail with the entity, and
 * transport errors go to onFail with the Throwable.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.DemandDeviceSearchBean;
import online.melvelor.worker.bean.DeviceGetByIdBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AssetDeviceContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetDeviceModel {
    private DataManager manager;
    private AssetDeviceContract.onGetData listener;

    public void setListener(AssetDeviceContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }





    /**
     * All five filters are passed to the server unchanged. deviceIds is one String, not a list, so
     * the caller has to build the combined value in the form the server expects.
     */
    public Subscription demandDeviceSearch(Context context, String name, int categoryId, int demandTypeId, String deviceIds, int announcementTypeId) {
        return manager.demandDeviceSearch(name,categoryId,demandTypeId,deviceIds,announcementTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<DemandDeviceSearchBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<DemandDeviceSearchBean> objectBaseEntity) {
                        // Only status 1 counts as success; any other value, including 0, is a
                        // failure.
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "demandDeviceSearch");
                        } else {
                            listener.onFail(objectBaseEntity, "demandDeviceSearch");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "demandDeviceSearch");
                    }
                });
    }

    /**
     * Fetches details for one device and reports under the tag "deviceGetById".
     */
    public Subscription deviceGetById(Context context,  int deviceId) {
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
                        // The base ApiSubscriber handling runs first, and then the listener
                        // receives the Throwable.
                        super.onError(e);
                        listener.onFail(e, "deviceGetById");
                    }
                });
    }
}

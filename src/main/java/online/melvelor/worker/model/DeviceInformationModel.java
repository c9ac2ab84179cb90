/*
 * Uploads device pictures, either one file tied to an order or a list of images for one device
 * part. setListener has to run first because it creates the DataManager. Both uploads run on the
 * IO scheduler and deliver results on the Android main thread. Status 1 sends the entity to
 * onSuccess, while failures use the single-argument onFail, which receives neither the entity nor
 * the Throwable.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.DeviceInformationContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceInformationModel {
    private DeviceInformationContract.onGetData listener;
    private DataManager manager;

    public void setListener(DeviceInformationContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * filename is passed with orderId to DataManager.uploadPic, and the response data is typed as
     * a String.
     */
    public Subscription uploadPic(Context context, int orderId, String filename) {
        return manager.uploadPic(orderId, filename)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getStatus() == 1) {
                            listener.onSuccess(entity, "uploadPic");
                        } else {
                            // Both failure paths of uploadPic pass the same fixed argument,
                            // whereas uploadImage passes "uploadImage".
                            listener.onFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                    }
                });
    }
    /**
     * The whole list and devicePart go to DataManager.uploadImage in a single call. Each emitted
     * response is checked on its own status.
     */
    public Subscription uploadImage(final Context context, List<ImageBean> data ,int devicePart){
    return manager.uploadImage(data, devicePart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                @Override
                public void onNext(BaseEntity<String> entity) {
                    if (entity.getStatus() == 1) {
                        listener.onSuccess(entity, "uploadImage");
                    } else {
                        listener.onFail("uploadImage");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listener.onFail("uploadImage");
                }
            });
}
}

/*
 * Adds a certificate record and uploads certificate images, each on the io scheduler with the
 * reply delivered on the main thread. Neither call checks the status or overrides onError, so the
 * listener only ever hears onSuccess from here. setListener must come first, since it creates the
 * DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CertificateAddContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificateAddModel {

    private CertificateAddContract.onGetData listener;
    private DataManager manager;

    public void setListener(CertificateAddContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Sends the name, an image url and a type; the whole entity goes to the listener under
     * "addCertificate".
     */
    public Subscription addCertificate(Context context, String name, String imgUrl, int type) {
        return manager.addCertificate(name, imgUrl, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> addCertificateBeanBaseEntity) {
                        listener.onSuccess(addCertificateBeanBaseEntity, "addCertificate");
                    }
                });
    }

    /**
     * Uploads the images in bundle for the given type and reports the result under
     * "uploadCertification".
     */
    public Subscription uploadCertification(Context context, List<ImageBean> bundle, int type) {
        return manager.uploadCertification(bundle, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        Log.e("ffffffffffffff",baseEntity.getData());
                        // Unlike addCertificate, only the data String is passed on, not the
                        // wrapper.
                        listener.onSuccess(baseEntity.getData(), "uploadCertification");
                    }
                });
    }
}

/*
 * Pages through certificates and deletes one by id, running on io and answering on the main thread
 * to the listener from setListener. That method also creates the DataManager, so it must be called
 * first. Only onNext is handled, and without a status check.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CertificateBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CertificateContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificateModel {

    private CertificateContract.onGetData listener;
    private DataManager manager;


    public void setListener(CertificateContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * page and pageSize pass straight through; any paging state is kept by the caller.
     */
    public Subscription certificateList(Context context, int page, int pageSize) {
        return manager.certificateList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<CertificateBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<CertificateBean> baseEntity) {
                        // The listener gets the unwrapped CertificateBean, so a null data field
                        // arrives as null.
                        CertificateBean bean = baseEntity.getData();
                        listener.onSuccess(bean, "certificateList");
                    }
                });
    }

    public Subscription deleteCertificate(Context context, int id) {
        return manager.deleteCertificate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // The wrapper is forwarded, so the listener can read the status of the
                        // delete.
                        listener.onSuccess(baseEntity, "deleteCertificate");
                    }
                });
    }
}

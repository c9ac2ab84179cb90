/*
 * Lists and deletes the worker's certificates through CertificateModel: certificateList loads one
 * page, and deleteCertificate removes one by id. Successful results go to the view cached in init
 * through onSuccess.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CertificateModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CertificateContract;

public class CertificatePresenter extends BasePresenter<CertificateContract.ICertificateView>
        implements CertificateContract.ICertificatePresenter, CertificateContract.onGetData {

    private CertificateContract.ICertificateView view;

    private CertificateModel model;

    public CertificatePresenter() {
        model = new CertificateModel();
    }

    /**
     * Must run after attachment and before any request, since it stores the view and registers the
     * listener.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * CertificateList
     */
    public void certificateList(Context context, int pageIndex, int pageSize) {
        // pageIndex and pageSize pass through unchanged; this and deleteCertificate share one
        // onSuccess, so the view tells their results apart by the data.
        addSubscription(model.certificateList(context, pageIndex, pageSize));
    }

    /**
     * deleteCertificate
     */
    public void deleteCertificate(Context context, int certificateId) {
        addSubscription(model.deleteCertificate(context, certificateId));
    }
}

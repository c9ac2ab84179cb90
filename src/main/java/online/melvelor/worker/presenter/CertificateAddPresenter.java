/*
 * Adds a certificate through CertificateAddModel: uploadCertification sends the chosen images with
 * a file type, and addCertificate submits name, number and type. Successful results reach the view
 * cached in init through onSuccess.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.model.CertificateAddModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.CertificateAddContract;

public class CertificateAddPresenter extends BasePresenter<CertificateAddContract.ICertificateAddView>
        implements CertificateAddContract.ICertificateAddPresenter, CertificateAddContract.onGetData {

    private CertificateAddContract.ICertificateAddView view;

    private CertificateAddModel model;

    public CertificateAddPresenter() {
        model = new CertificateAddModel();
    }

    /**
     * view and listener are set here, so init must follow view attachment and precede either
     * request.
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

    public void addCertificate(Context context, String name, String number, int type) {
        addSubscription(model.addCertificate(context, name, number, type));
    }

    public void uploadCertification(Context context, List<ImageBean> imageList, int fileType) {
        // The image list reference and fileType are passed to the model, and its return value goes
        // to addSubscription.
        addSubscription(model.uploadCertification(context, imageList, fileType));
    }
}

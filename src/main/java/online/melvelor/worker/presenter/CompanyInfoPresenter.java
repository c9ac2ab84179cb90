/*
 * Bridges the company-info screen and CompanyInfoModel: each request method asks the model for a
 * call and passes the returned rx Subscription to addSubscription. Results come back through
 * onSuccess or onFail, which forward both arguments unchanged to the view, so init must run first
 * to cache the view and register this presenter as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CompanyInfoModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CompanyInfoContract;
import rx.Subscription;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoContract.ICompanyInfoView> implements CompanyInfoContract.ICompanyInfoPresenter, CompanyInfoContract.onGetData {

    private CompanyInfoModel model = new CompanyInfoModel();
    private CompanyInfoContract.ICompanyInfoView view;

    @Override
    public void init() {
        // onSuccess and onFail both dereference view, so calling either before init throws a
        // NullPointerException.
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info, msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info, msg);
    }

    public void companyInfo(Context context) {
        Subscription subscription = model.companyInfo(context);
        addSubscription(subscription);
    }

    public void uploadPic(Context context, int imageType, String data) {
        Subscription subscription = model.uploadPic(context, imageType, data);
        addSubscription(subscription);
    }

    public void changeLogo(Context context, String file) {
        Subscription subscription = model.changeLogo(context, file);
        addSubscription(subscription);

    }
}

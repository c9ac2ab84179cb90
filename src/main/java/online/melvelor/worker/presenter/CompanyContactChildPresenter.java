/*
 * Loads the company's staff contacts through CompanyContactChildModel, and passes the model's
 * success or failure, with data and message, to the view cached in init.
 */
package online.melvelor.worker.presenter;

import android.support.v4.app.FragmentActivity;

import online.melvelor.worker.model.CompanyContactChildModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CompanyContactChildContract;

public class CompanyContactChildPresenter extends BasePresenter<CompanyContactChildContract.ICompanyContactChildView>
        implements CompanyContactChildContract.CompanyContactChildPresenter, CompanyContactChildContract.onGetData {

    private CompanyContactChildContract.ICompanyContactChildView view;

    private CompanyContactChildModel model;

    public CompanyContactChildPresenter() {
        model = new CompanyContactChildModel();
    }

    /**
     * Call after the view is attached; view is null before this, so an earlier callback would
     * throw.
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
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }

    /**
     * 公司员工
     */
    public void companyFriends(FragmentActivity activity) {
        // Takes a FragmentActivity rather than a plain Context and hands it to the model; the
        // model's return value is registered with addSubscription.
        addSubscription(model.companyFriends(activity));
    }
}

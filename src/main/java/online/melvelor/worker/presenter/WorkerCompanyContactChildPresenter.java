/*
 * Requests the employee list through WorkerCompanyContactChildModel and passes the result or
 * failure, tagged by action, to the view. init caches the view and sets this presenter as the
 * model's listener. It must run before employeelist's reply comes back, or onSuccess will use a
 * null view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WorkerCompanyContactChildModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WorkerCompanyContactChildContract;

public class WorkerCompanyContactChildPresenter extends BasePresenter<WorkerCompanyContactChildContract.IWorkerCompanyContactChildView> implements WorkerCompanyContactChildContract.WorkerCompanyContactChildPresenter, WorkerCompanyContactChildContract.onGetData {
    private WorkerCompanyContactChildModel model;
    private WorkerCompanyContactChildContract.IWorkerCompanyContactChildView view;
    public WorkerCompanyContactChildPresenter() {
        model = new WorkerCompanyContactChildModel();
    }

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }
    /**
     * Needs only a Context, since the request carries no id or page.
     */
    public void employeelist(Context context){
        addSubscription(model.employeelist(context));
    }
}

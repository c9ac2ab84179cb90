/*
 * Sends per-id requests through WorkerUserModel for a worker's detail, deletion, company deletion,
 * disabling and chat target. Every reply reaches the view through onSuccess or onFail with its
 * action tag.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WorkerUserModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WorkerUserContract;

public class WorkerUserPresenter extends BasePresenter<WorkerUserContract.IWorkerUserView> implements WorkerUserContract.IWorkerUserPresenter, WorkerUserContract.onGetData{
    private WorkerUserModel model;
    private WorkerUserContract.IWorkerUserView view;
    public WorkerUserPresenter() {
        model = new WorkerUserModel();
    }

    @Override
    public void init() {
        // Must run before any request, since replies go to this cached view.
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
     * All five request methods take a single int id and add no confirmation or check. The action
     * tag on the reply is what tells the view which of them finished.
     */
    public void  employeedetail(Context context, int id){
        addSubscription(model.employeedetail(context,id));
    }
    public void  deleteWorker(Context context, int id){
        addSubscription(model.deleteWorker(context,id));
    }
    public void  deleteCompany(Context context, int id){
        addSubscription(model.deleteCompany(context,id));
    }
    public void  disable(Context context, int id){
        addSubscription(model.disable(context,id));
    }
    public void  chatTarget(Context context, int id){
        addSubscription(model.chatTarget(context,id));
    }

}

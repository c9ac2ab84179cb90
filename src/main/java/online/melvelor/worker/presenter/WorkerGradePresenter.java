/*
 * Sends several worker-account queries through WorkerGradeModel: level detail, check-in, user info
 * and whether a pay password exists. All their replies arrive through one onSuccess and one
 * onFail, so the view must use the action tag to tell them apart.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WorkerGradeModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WorkerGradeContract;

public class WorkerGradePresenter extends BasePresenter<WorkerGradeContract.IWorkerGradeView> implements WorkerGradeContract.IWorkerGradePresenter, WorkerGradeContract.onGetData{
    private WorkerGradeModel model;
    private WorkerGradeContract.IWorkerGradeView view;

    public WorkerGradePresenter() {
        model = new WorkerGradeModel();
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
     * Each of these four methods needs only a Context and starts its own request. Nothing here
     * orders the requests or waits on any of them.
     */
    public void workerLevelDetail(Context context) {
        addSubscription(model.workerLevelDetail(context));
    }
    public void userInfoCheckIn(Context context) {
        addSubscription(model.userInfoCheckIn(context));
    }
    public void getUser(Context context) {
        addSubscription(model.getUser(context));
    }
    public void  checkHasPayPassword(Context context) {
        addSubscription(model.checkHasPayPassword(context));
    }

}

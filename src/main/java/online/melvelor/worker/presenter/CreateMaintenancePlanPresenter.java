/*
 * Presenter for creating a maintenance plan: CreateMaintenancePlan hands the plan fields to the
 * model and registers the returned Subscription. The model's reply comes back through onSuccess or
 * onFail, which forward both arguments to the view. init must run before any of these, since it
 * sets view and registers the listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CreateMaintenancePlanModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CreateMaintenancePlanContract;
import rx.Subscription;

public class CreateMaintenancePlanPresenter extends BasePresenter<CreateMaintenancePlanContract.ICreateMaintenancePlanView> implements CreateMaintenancePlanContract.ICreateMaintenancePlanPresenter, CreateMaintenancePlanContract.onGetData {

    private CreateMaintenancePlanContract.ICreateMaintenancePlanView view;
    private CreateMaintenancePlanModel model = new CreateMaintenancePlanModel();

    @Override
    public void init() {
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

    /**
     * planDate is a long and workerId a String; both go to the model as given, with no conversion
     * here.
     */
    public void CreateMaintenancePlan(Context context, int planType, String name, String description, String details, long planDate, String workerId, int executionPeriod) {
        Subscription subscription = model.CreateMaintenancePlan(context, planType, name, description, details, planDate, workerId, executionPeriod);
        addSubscription(subscription);
    }
}

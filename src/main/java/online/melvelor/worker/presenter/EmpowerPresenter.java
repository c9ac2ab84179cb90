/*
 * Presenter for device authorisation requests: it reads worker authorisations for a device, sets
 * an authorisation, sends an employee request, and loads friend or company-friend lists, each
 * through a model call whose Subscription is registered with the base class. All replies share
 * onSuccess and onFail, which forward the object and type string to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.EmpowerModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.EmpowerContract;
import rx.Subscription;

public class EmpowerPresenter extends BasePresenter<EmpowerContract.IEmpowerView> implements EmpowerContract.IEmpowerPresenter, EmpowerContract.onGetData {

    private EmpowerModel model = new EmpowerModel();
    private EmpowerContract.IEmpowerView view;

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj, type);
    }

    public void getWorkerAuth(Context context, int deviceId) {
        Subscription subscription = model.getWorkerAuth(context, deviceId);
        addSubscription(subscription);
    }

    /**
     * deviceId and authId are ints here but Strings in employee; any conversion between the two is
     * the caller's job.
     */
    public void authsset(Context context, int deviceId, int authId) {
        Subscription subscription = model.authsset(context, deviceId, authId);
        addSubscription(subscription);
    }

    public void employee(Context context, String deviceId, String authId) {
        Subscription subscription = model.employee(context, deviceId, authId);
        addSubscription(subscription);
    }

    public void firends(Context context, String userId) {
        Subscription subscription = model.firends(context, userId);
        addSubscription(subscription);
    }

    public void companyfirends(Context context, String userId) {
        Subscription subscription = model.companyfirends(context, userId);
        addSubscription(subscription);
    }

    @Override
    public void onFail(Object errmag, String type) {
        view.onFail(errmag, type);
    }
}

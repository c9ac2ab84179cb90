/*
 * Presenter for picking a worker and editing a contract: contractQueryWorker sends a worker name
 * to the model and contractEdit submits the contract fields, each returning a Subscription that is
 * registered with the base class. Both requests report through the same onSuccess and onFail,
 * which forward to the view. init has to run first to set view and register the listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ContactUserModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ContactUserContract;
import rx.Subscription;

public class ContactUserPresenter extends BasePresenter<ContactUserContract.IContactUserView> implements ContactUserContract.IContactUserPresenter, ContactUserContract.onGetData {
    private ContactUserContract.IContactUserView view;
    private ContactUserModel model = new ContactUserModel();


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

    public void contractQueryWorker(Context context, String workerName) {
        Subscription subscription = model.contractQueryWorker(context, workerName);
        addSubscription(subscription);
    }

    /**
     * Passes all fourteen arguments to the model in the same order, with no checks of its own on
     * dates, phone number or coordinates.
     */
    public void contractEdit(Context context, String contractCode, String contractName, int contractType, int warrantyPeriodType,
                             int warrantyPeriod, String startDate, String endDate,
                             String responsible, String mobile, int workerId, String picUrl, double latitude, double longitude) {
        Subscription subscription = model.contractEdit(context, contractCode, contractName, contractType, warrantyPeriodType, warrantyPeriod,
                startDate, endDate, responsible, mobile, workerId, picUrl, latitude, longitude);
        addSubscription(subscription);
    }
}

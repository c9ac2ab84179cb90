/*
 * Presenter with one request, workerFriends, that registers the model's Subscription with the base
 * class. Results from the model arrive in onSuccess or onFail and are passed to the view without
 * change.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ContactModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ContactContract;
import rx.Subscription;

public class ContactPresenter extends BasePresenter<ContactContract.IContactView> implements ContactContract.ContactPresenter, ContactContract.onGetData {
    private ContactModel model = new ContactModel();
    private ContactContract.IContactView view;

    @Override
    public void init() {
        // Fetched once here, so the cached view is the one attached when init runs.
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj, type);
    }

    public void workerFriends(Context context) {
        Subscription subscription = model.workerFriends(context);
        addSubscription(subscription);
    }

    @Override
    public void onFail(Object errmag, String type) {
        view.onFail(errmag, type);
    }
}

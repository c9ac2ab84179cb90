/*
 * Presenter for a contact child fragment with a single request, workerFriends, whose Subscription
 * is handed to the base class. The model's replies come back through the onGetData callbacks and
 * are forwarded to the view as an object plus a type string.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ContactChildFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ContactChildFragmentContract;
import rx.Subscription;

public class ContactChildFragmentPresenter extends BasePresenter<ContactChildFragmentContract.IContactChildFragmentView> implements ContactChildFragmentContract.ContactChildFragmentPresenter, ContactChildFragmentContract.onGetData {
    private ContactChildFragmentModel model = new ContactChildFragmentModel();
    private ContactChildFragmentContract.IContactChildFragmentView view;

    @Override
    public void init() {
        // Caches the view once; onSuccess and onFail use this cached reference, so init has to be
        // called before either.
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

/*
 * Presenter for the contact fragment: chatTarget and workerFriends each start a model request and
 * register the returned Subscription. Both requests share the same onSuccess and onFail, which
 * hand the object and type string on to the view. init must come first, as it sets view and makes
 * this presenter the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ContactFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ContactFragmentContract;
import rx.Subscription;

public class ContactFragmentPresenter extends BasePresenter<ContactFragmentContract.IContactFragmentView> implements ContactFragmentContract.ContactFragmentPresenter, ContactFragmentContract.onGetData {
    private ContactFragmentModel model = new ContactFragmentModel();
    private ContactFragmentContract.IContactFragmentView view;

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj, type);
    }

    /**
     * The presenter does not check userId or type before handing them to the model.
     */
    public void chatTarget(Context context, int userId, String type) {
        Subscription subscription = model.chatTarget(context, userId, type);
        addSubscription(subscription);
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

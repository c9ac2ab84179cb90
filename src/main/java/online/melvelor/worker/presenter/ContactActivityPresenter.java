/*
 * Presenter for the contact screen that takes a ContactActivity directly. firends and
 * companyfirends each start a model request with a type string and register its Subscription, and
 * the model's replies come through onSuccess or onFail, which relay them to the view. Both
 * requests share these two callbacks.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.ContactActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.contract.ContactActivityContract;
import rx.Subscription;

public class ContactActivityPresenter extends BasePresenter<ContactActivityContract.IContactActivityView> implements ContactActivityContract.IContactActivityPresenter,ContactActivityContract.onGetData{
    private ContactActivityModel model=new ContactActivityModel();
    private ContactActivityContract.IContactActivityView view;
    @Override
    public void init() {
        view=getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info,msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info,msg);
    }

    /**
     * Takes the activity itself rather than a plain Context and passes it straight to the model
     * along with type; the presenter does not inspect type.
     */
    public void firends(ContactActivity activity, String type) {
        Subscription subscription=model.firends(activity,type);
        addSubscription(subscription);
    }

    public void companyfirends(ContactActivity activity, String type) {
        Subscription subscription=model.companyfirends(activity,type);
        addSubscription(subscription);
    }
}

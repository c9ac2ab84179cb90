/*
 * Presenter for picking people. It sends keyword searches for friends and for company contacts to
 * PersonSelectModel and registers the returned subscriptions. Results go to the view stored in
 * init, so init must precede any search.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.PersonSelectModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.activity.PersonSelectActivity;
import online.melvelor.worker.ui.contract.PersonSelectContract;

public class PersonSelectPresenter extends BasePresenter<PersonSelectContract.IPersonSelectView> implements PersonSelectContract.IPersonSelectPresenter, PersonSelectContract.onGetData {

    private PersonSelectContract.IPersonSelectView view;
    private PersonSelectModel model = new PersonSelectModel();

    @Override
    public void init() {
        this.view = getMvpView();
        // The model's results are routed to this object's callbacks from here on.
        this.model.setListener(this);
    }

    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        view.onFail(data, message);
    }

    public void firends(PersonSelectActivity context, String keyword) {
        // Takes a PersonSelectActivity rather than a plain Context, so only that activity can call
        // it. The keyword is passed on as given.
        addSubscription(this.model.firends(context, keyword));
    }

    public void companyfirends(PersonSelectActivity context, String keyword) {
        // Same as firends but uses the model's company search. Both share one onSuccess and onFail
        // path.
        addSubscription(this.model.companyfirends(context, keyword));
    }
}

/*
 * Presenter for choosing co-workers on an order. Each public request method asks PartnerModel for
 * a subscription and registers it with the base presenter. Results come back through onSuccess and
 * onFail, which forward them to the view that init stored. init must therefore run before any
 * request, because the model's listener and the view field are both set there.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.PartnerModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PartnerContract;

public class PartnerPresenter extends BasePresenter<PartnerContract.IPartnerView> implements PartnerContract.IPartnerPresenter, PartnerContract.onGetData {

    private PartnerContract.IPartnerView view;
    private PartnerModel model = new PartnerModel();

    @Override
    public void init() {
        this.view = getMvpView();
        // Without this listener registration the model's results would never reach onSuccess or
        // onFail.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        // Both the data object and the message are handed on, so the view can act on a failure
        // payload as well as the text.
        view.onFail(data, message);
    }

    public void corWorkerSelectableList(Context context, int orderIdTag) {
        // The model builds the call from the context and order tag. The returned subscription is
        // registered with addSubscription, and the outcome arrives later through a callback rather
        // than as a return value.
        addSubscription(this.model.corWorkerSelectableList(context, orderIdTag));
    }

    public void selectableListOfWorkerCompany(Context context, int workerId) {
        // Same pattern as the other requests here, keyed by a worker id instead of an order.
        addSubscription(this.model.selectableListOfWorkerCompany(context, workerId));
    }

    public void addWorkersOfOrder(Context context, int orderId, String workerIds, String workersName) {
        // Worker ids and names travel as single strings, exactly as the caller formats them. This
        // presenter neither splits nor validates them.
        addSubscription(this.model.addWorkersOfOrder(context, orderId, workerIds, workersName));
    }

    public void userInfoIsLockout(Context context, int corWorkerId) {
        // Its answer reaches the view through the same shared onSuccess and onFail path as every
        // other request.
        addSubscription(this.model.userInfoIsLockout(context, corWorkerId));
    }
}

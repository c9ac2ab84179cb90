/*
 * Presenter for order payment. It requests the balance for an order and submits deposit payments
 * through PayModel, registering each returned subscription with the base presenter. Every response
 * is relayed to the view captured in init, so init must run before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.PayModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PayContract;

public class PayPresenter extends BasePresenter<PayContract.IPayView> implements PayContract.IPayPresenter, PayContract.onGetData {
    private PayContract.IPayView view;
    private PayModel model = new PayModel();

    @Override
    public void init() {
        this.view = getMvpView();
        // The model reports back through this presenter's onSuccess and onFail only once it has
        // been registered here.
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

    public void balanceByOrder(Context context, int orderId) {
        // The balance result arrives later through onSuccess, not as a return value.
        addSubscription(this.model.balanceByOrder(context, orderId));
    }

    public void payDeposit(Context context, int orderId, String password, int engineerId, int type) {
        // Takes the same arguments as payDepositWX. The two methods differ only in which model
        // method they call.
        addSubscription(this.model.payDeposit(context, orderId, password, engineerId, type));
    }

    public void payDepositWX(Context context, int orderId, String password, int engineerId, int type) {
        // All five arguments go straight through to the model's separate WX call. Its result
        // shares the same onSuccess and onFail path.
        addSubscription(this.model.payDepositWX(context, orderId, password, engineerId, type));
    }
}

/*
 * Presenter for an order-maintenance screen that relays results from its model to the attached
 * view. init fetches the view and registers this presenter as the model's listener, and the model
 * then reports back through the onGetData callbacks implemented here.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.OrderMaintenanceFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OrderMaintenanceFragmentContract;

public class OrderMaintenanceFragmentPresenter extends BasePresenter<OrderMaintenanceFragmentContract.IOrderMaintenanceFragmentView> implements OrderMaintenanceFragmentContract.OrderMaintenanceFragmentPresenter, OrderMaintenanceFragmentContract.onGetData {

    /**
     * Filled from getMvpView in init and null before that, so a result that arrives before init
     * would reach a null view.
     */
    private OrderMaintenanceFragmentContract.IOrderMaintenanceFragmentView view;
    private OrderMaintenanceFragmentModel model = new OrderMaintenanceFragmentModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Makes the model call this object's onSuccess and onFail, so the model must not report
        // anything before init has run.
        this.model.setListener(this);
    }

    public void getData(Context context) {

    }

    @Override
    public void onSuccess(Object data, String message) {
        // Passes the data object and the message string through unchanged, with no checks or
        // conversion here.
        view.showData(data, message);
    }

    @Override
    public void onFail(Object data, String message) {

    }
}

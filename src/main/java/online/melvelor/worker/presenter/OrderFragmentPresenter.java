/*
 * Connects the order fragment's view to OrderFragmentModel. getData forwards a load request, and
 * onSuccess passes the result to the view. init must run first to capture the view and register as
 * the model's listener. onFail takes a single String here.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.OrderFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OrderFragmentContract;

public class OrderFragmentPresenter extends BasePresenter<OrderFragmentContract.OrderFragmentView>
        implements OrderFragmentContract.OrderFragmentPresenter, OrderFragmentContract.onGetData {

    private OrderFragmentContract.OrderFragmentView view;
    private OrderFragmentModel model = new OrderFragmentModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    /**
     * This is the only request method, and it works only after init has set the listener and the
     * view.
     */
    public void getData(Context context) {
        addSubscription(model.getData(context));
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(String cause) {

    }
}

/*
 * Serves an order list fragment with a MaintenanceOrderChildFragmentModel: orderList and
 * scheduleDel pass their arguments to the model and register each returned value with
 * addSubscription. The model reports back through onSuccess and onFail, which forward the result
 * and type string to the view assigned in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceOrderChildFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceOrderChildFragmentContract;

public class MaintenanceOrderChildFragmentPresenter extends BasePresenter<MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView> implements MaintenanceOrderChildFragmentContract.MaintenanceOrderChildFragmentPresenter, MaintenanceOrderChildFragmentContract.onGetData {
private MaintenanceOrderChildFragmentContract.IMaintenanceOrderChildFragmentView view;
    private MaintenanceOrderChildFragmentModel model=new MaintenanceOrderChildFragmentModel();
    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj,type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }

    /**
     * ryToken, page and page size are forwarded unchanged, and this method does not adjust the
     * page values.
     */
    public void orderList(Context context, String ryToken, int page, int pageSize) {
        addSubscription(model.orderList(context,ryToken,page,pageSize));
    }

    /**
     * The order id is an int here.
     */
    public void scheduleDel(Context context, int orderId) {
        addSubscription(model.scheduleDel(context,orderId));
    }
}

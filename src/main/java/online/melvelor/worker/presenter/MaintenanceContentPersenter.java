/*
 * Serves a maintenance-content view with a MaintenanceContentModel: contractPrevent forwards its
 * item id and result string to the model and registers the returned value with addSubscription.
 * Outcomes flow back through onSuccess and onFail to the view, which init must have assigned
 * first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceContentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceContentContract;

public class MaintenanceContentPersenter extends BasePresenter<MaintenanceContentContract.IMaintenanceContentView> implements MaintenanceContentContract.IMaintenanceContentPresenter, MaintenanceContentContract.onGetData {

    private MaintenanceContentContract.IMaintenanceContentView view;
    private MaintenanceContentModel model = new MaintenanceContentModel();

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
     * result is passed on as a string and is not parsed here.
     */
    public void contractPrevent(Context context, int itemIndexPreventId, String result) {
        addSubscription(model.contractPrevent(context,itemIndexPreventId,result));
    }
}

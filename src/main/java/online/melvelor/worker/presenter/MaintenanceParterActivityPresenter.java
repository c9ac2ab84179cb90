/*
 * Serves the view of MaintenanceParterActivityContract with a MaintenanceParterActivityModel. Each
 * request method forwards its arguments to the same-named model method and registers the returned
 * value with addSubscription. Outcomes return through onSuccess and onFail to the view, which init
 * assigns.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceParterActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceParterActivityContract;

public class MaintenanceParterActivityPresenter extends BasePresenter<MaintenanceParterActivityContract.IMaintenanceParterActivityView> implements MaintenanceParterActivityContract.MaintenanceParterActivityPresenter, MaintenanceParterActivityContract.onGetData {
    private MaintenanceParterActivityContract.IMaintenanceParterActivityView view;
    private MaintenanceParterActivityModel model = new MaintenanceParterActivityModel();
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
     * The keyword is passed as given, and this method does not trim or check it.
     */
    public void selectableListOfWorkerCompany(Context context, String keyword) {
        addSubscription(model.selectableListOfWorkerCompany(context,keyword));
    }

    /**
     * jiangIds is one String, sent with the int order id and the type.
     */
    public void fenPeiJiang(Context context, int orderId, String jiangIds,int type) {
        addSubscription(model.fenPeiJiang(context,orderId,jiangIds,type));
    }

    /**
     * Handles the keyword the same way as selectableListOfWorkerCompany, but against a different
     * model call.
     */
    public void corWorkerSelectableList(Context context, String keyword) {
        addSubscription(model.corWorkerSelectableList(context,keyword));
    }

    /**
     * Takes the worker id as an int.
     */
    public void userInfoIsLockout(Context context, int workerId) {
        addSubscription(model.userInfoIsLockout(context,workerId));
    }

}

/*
 * Serves the add-report screen through a MaintenanceAddReportActivityModel. Each method forwards
 * its arguments to the same-named model method and registers the returned value with
 * addSubscription. Outcomes come back through onSuccess and onFail and are passed to the view with
 * their type string. view is set in init, so init has to run first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceAddReportActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceAddReportActivityContract;

public class MaintenanceAddReportActivityPresenter extends BasePresenter<MaintenanceAddReportActivityContract.IMaintenanceAddReportActivityView> implements MaintenanceAddReportActivityContract.IMaintenanceAddReportActivityPresenter, MaintenanceAddReportActivityContract.onGetData {

    private MaintenanceAddReportActivityContract.IMaintenanceAddReportActivityView view;
    private MaintenanceAddReportActivityModel model = new MaintenanceAddReportActivityModel();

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
     * Sends the whole array of image names for one contract id in a single request.
     */
    public void addReportImage(Context context, String[] imageNames, int contractId) {
        addSubscription(model.addReportImage(context,imageNames,contractId));
    }

    public void viewReport(Context context, String cachetoken) {
        addSubscription(model.viewReport(context,cachetoken));
    }

    /**
     * Targets one report item by id with a single image name.
     */
    public void updateReportImage(Context context, int reportItemId, String imageName) {
        addSubscription(model.updateReportImage(context,reportItemId,imageName));
    }

    /**
     * Needs both the item id and the id of the report it belongs to.
     */
    public void delReportItem(Context context, int reportItemId, int reportId) {
        addSubscription(model.delReportItem(context,reportItemId,reportId));
    }

    /**
     * Sends the report id together with the content text.
     */
    public void tiJiaoBaoGao(Context context, int reportId, String content) {
        addSubscription(model.tiJiaoBaoGao(context,reportId,content));
    }
}

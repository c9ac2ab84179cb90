/*
 * Serves a maintenance report view with a MaintenanceContentReportModel. Each request method
 * forwards its arguments to the model method of the same name and registers the returned value
 * with addSubscription. Outcomes arrive through onSuccess and onFail and go to the view with their
 * type string, so init, which assigns the view, must come first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.model.MaintenanceContentReportModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.MaintenanceContentReportContract;

public class MaintenanceContentReportPersenter extends BasePresenter<MaintenanceContentReportContract.IMaintenanceContentReportView> implements MaintenanceContentReportContract.IMaintenanceContentReportPresenter, MaintenanceContentReportContract.onGetData {

    private MaintenanceContentReportContract.IMaintenanceContentReportView view;
    private MaintenanceContentReportModel model = new MaintenanceContentReportModel();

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
     * Sends a single image path for one report item.
     */
    public void uploadPic(Context context, int reportItemId, String path) {
        addSubscription(model.uploadPic(context,reportItemId,path));
    }

    /**
     * The whole ImageBean list goes to the model with the report id in one call.
     */
    public void uploadImage(Context context, List<ImageBean> path, int reportId) {
        addSubscription(model.uploadImage(context,path,reportId));
    }

    public void reportItemPrevent(Context context, int reportItemId) {
        addSubscription(model.reportItemPrevent(context,reportItemId));
    }

    /**
     * The bean is handed to the model without being inspected here.
     */
    public void preventCheck(Context context, ReportItemPrevenBean bean) {
        addSubscription(model.preventCheck(context,bean));
    }

}

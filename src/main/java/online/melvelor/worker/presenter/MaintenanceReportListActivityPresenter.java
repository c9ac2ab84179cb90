/*
 * Presenter for the maintenance report list screen. viewReport forwards a request to
 * MaintenanceReportListActivityModel, and onSuccess and onFail relay the model's answer to the
 * view unchanged. The view and the listener registration are both set in init, which therefore has
 * to run before viewReport.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceReportListActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceReportListActivityContract;

public class MaintenanceReportListActivityPresenter extends BasePresenter<MaintenanceReportListActivityContract.IMaintenanceReportListActivityView>
                                                    implements MaintenanceReportListActivityContract.MaintenanceReportListActivityPresenter, MaintenanceReportListActivityContract.onGetData {

    private MaintenanceReportListActivityContract.IMaintenanceReportListActivityView view;
    private MaintenanceReportListActivityModel model = new MaintenanceReportListActivityModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(Object o, String s) {
        view.onFail(o, s);
    }

    /**
     * no is passed to the model as a String, with no parsing or checks here.
     */
    public void viewReport(Context context, String no) {
        addSubscription(model.viewReport(context, no));
    }
}

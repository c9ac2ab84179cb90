/*
 * Presenter for one maintenance report item's detail screen. viewReportItem asks
 * MaintenanceReportItemDetailActivityModel for the item, and the model's reply reaches the view
 * through onSuccess or onFail. init must be called before any request so that the view is captured
 * and this presenter is the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceReportItemDetailActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceReportItemDetailActivityContract;

public class MaintenanceReportItemDetailActivityPresenter extends BasePresenter<MaintenanceReportItemDetailActivityContract.IMaintenanceReportItemDetailActivityView>
                                                        implements MaintenanceReportItemDetailActivityContract.IMaintenanceReportItemDetailActivityPresenter, MaintenanceReportItemDetailActivityContract.onGetData {

    /**
     * This is assigned only in init. A callback arriving before init would fail on a null view.
     */
    private MaintenanceReportItemDetailActivityContract.IMaintenanceReportItemDetailActivityView view;
    private MaintenanceReportItemDetailActivityModel model = new MaintenanceReportItemDetailActivityModel();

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
     * This is the only request here. The result comes back to the view as showData together with
     * the model's command string.
     */
    public void viewReportItem(Context context, int itemId) {
        addSubscription(model.viewReportItem(context, itemId));
    }
}

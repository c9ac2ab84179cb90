/*
 * Presenter for the maintenance report screen. It forwards report queries, submission, repair,
 * image upload, renaming and item deletion to MaintenanceReportModel and hands each returned value
 * to addSubscription. Every outcome comes back through onSuccess or onFail with a command string,
 * and the view uses that string to tell the replies apart. init must come first, to capture the
 * view and register as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.model.MaintenanceReportModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.MaintenanceReportContract;

public class MaintenanceReportPresenter  extends BasePresenter<MaintenanceReportContract.IMaintenanceReportView>
        implements MaintenanceReportContract.IMaintenanceReportPresenter, MaintenanceReportContract.onGetData {
    /**
     * This is captured once in init from getMvpView and never reassigned. A later change of the
     * attached view is not seen here.
     */
    private MaintenanceReportContract.IMaintenanceReportView view;
    private MaintenanceReportModel model = new MaintenanceReportModel();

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

    public void queryByType(Context context, int type) {
        addSubscription(model.queryByType(context, type));
    }

    /**
     * startTime and endTime are longs passed on as given. This presenter does not check that
     * endTime follows startTime.
     */
    public void submitReport(Context context, int reportId, String content, String light, long startTime, long endTime) {
        addSubscription(model.submitReport(context, reportId, content, light, startTime, endTime));
    }

    /**
     * This differs from submitReport by taking a remark instead of the two times.
     */
    public void repairReport(Context context, int reportId, String content, String light, String remark) {
        addSubscription(model.repairReport(context, reportId, content, light, remark));
    }

    /**
     * uploadPic sends one path tagged with a type. uploadImage below sends a list of ImageBean
     * tied to an order id.
     */
    public void uploadPic(Context context, int type, String path) {
        addSubscription(model.uploadPic(context, type, path));
    }

    public void uploadImage(Context context, List<ImageBean> list, int orderId) {
        addSubscription(model.uploadImage(context, list, orderId));
    }

    /**
     * reportId here and itemId in delItem are Strings, while submitReport and repairReport take an
     * int reportId.
     */
    public void reportUpdate(Context context, String reportId, String reportName, String remark) {
        addSubscription(model.reportUpdate(context, reportId, reportName, remark));
    }

    public void delItem(Context context, String itemId) {
        addSubscription(model.delItem(context, itemId));
    }
}

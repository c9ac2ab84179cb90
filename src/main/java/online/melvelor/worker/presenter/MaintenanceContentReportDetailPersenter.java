/*
 * Serves a report-detail view with a MaintenanceContentReportDetailModel. uploadPic, uploadImage
 * and reportItemPrevent pass their arguments to the same-named model methods and register each
 * returned value with addSubscription. Outcomes return through onSuccess and onFail to the view
 * set in init. Its request methods match those of MaintenanceContentReportPersenter but go to a
 * separate model.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.model.MaintenanceContentReportDetailModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.MaintenanceContentReportDetailContract;

public class MaintenanceContentReportDetailPersenter extends BasePresenter<MaintenanceContentReportDetailContract.IMaintenanceContentReportDetailView> implements MaintenanceContentReportDetailContract.IMaintenanceContentReportDetailPresenter, MaintenanceContentReportDetailContract.onGetData {

    private MaintenanceContentReportDetailContract.IMaintenanceContentReportDetailView view;
    private MaintenanceContentReportDetailModel model = new MaintenanceContentReportDetailModel();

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
     * Uploads one image path for a single report item.
     */
    public void uploadPic(Context context, int reportItemId, String path) {
        addSubscription(model.uploadPic(context,reportItemId,path));
    }

    /**
     * The list of ImageBean entries is passed with the report id in one call.
     */
    public void uploadImage(Context context, List<ImageBean> path, int reportId) {
        addSubscription(model.uploadImage(context,path,reportId));
    }

    public void reportItemPrevent(Context context, int reportItemId) {
        addSubscription(model.reportItemPrevent(context,reportItemId));
    }
}

/*
 * Presenter for showing one report item. It requests that item's details from
 * ReportItemDetailModel by its string id and registers the subscription. The details reach the
 * view stored in init through onSuccess, and errors through onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ReportItemDetailModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ReportItemDetailContract;

public class ReportItemDetailPresenter extends BasePresenter<ReportItemDetailContract.IReportItemDetailView> implements ReportItemDetailContract.IReportItemDetailPresenter, ReportItemDetailContract.onGetData {

    private ReportItemDetailContract.IReportItemDetailView view;
    private ReportItemDetailModel model = new ReportItemDetailModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // This registration must happen before outItemDetail, or the model would have no listener
        // to notify.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        view.onFail(data, message);
    }

    public void outItemDetail(Context context, String reportItemId) {
        // The id is a string and is passed on unchanged. The details arrive asynchronously through
        // the callbacks.
        addSubscription(this.model.outItemDetail(context, reportItemId));
    }
}

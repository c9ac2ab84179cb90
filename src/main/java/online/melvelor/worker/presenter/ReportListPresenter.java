/*
 * Presenter for an order's report lists. Its three request methods each ask ReportListModel for
 * one list by order tag and register the returned subscription. The results go to the view stored
 * in init, so init must come before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ReportListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ReportListContract;

public class ReportListPresenter extends BasePresenter<ReportListContract.IReportListView> implements ReportListContract.IReportListPresenter, ReportListContract.onGetData {

    private ReportListContract.IReportListView view;
    private ReportListModel model = new ReportListModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // All three list requests share the callbacks registered here.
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

    public void reportList(Context context, int orderIdTag) {
        // Each list method takes the same int order tag. They differ only in which model call
        // builds the request.
        addSubscription(this.model.reportList(context, orderIdTag));
    }

    public void outReportList(Context context, int orderIdTag) {
        // Its result arrives through the same onSuccess as the other lists.
        addSubscription(this.model.outReportList(context, orderIdTag));
    }

    public void feeList(Context context, int orderIdTag) {
        // The fee list is also delivered later through onSuccess, not returned.
        addSubscription(this.model.feeList(context, orderIdTag));
    }
}

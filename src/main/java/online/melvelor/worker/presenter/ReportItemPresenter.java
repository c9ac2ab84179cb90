/*
 * Presenter for adding report items. It asks ReportItemModel for asset parameters and device
 * items, submits new items either as separate fields or as a map, and uploads item images singly
 * or as an array. Every call registers the model's returned subscription with the base presenter.
 * All outcomes return through onSuccess and onFail to the view stored in init, so init must run
 * before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.HashMap;

import online.melvelor.worker.model.ReportItemModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ReportItemContract;

public class ReportItemPresenter extends BasePresenter<ReportItemContract.IReportItemView> implements ReportItemContract.IReportItemPresenter, ReportItemContract.onGetData {

    private ReportItemContract.IReportItemView view;
    private ReportItemModel model = new ReportItemModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Every request below reports through the callbacks registered here.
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

    public void assetParameters(int brandId, int model) {
        // The int parameter named model hides the field of the same name, so this.model is
        // required here to reach the model object. Unlike the other requests, this one passes no
        // Context.
        addSubscription(this.model.assetParameters(brandId, model));
    }

    public void addItem(Context context, String workOrderId, String orderId, String dispatchId, String orderType, String canApply, String type, String no, String name, String specs, String unit, int defaultCost, int costingInventoryType, int useCategory, int brandId, int modelId, String remark, String coverImage, String fault) {
        // All nineteen values are passed to the model in the same order. The strings are not
        // checked or converted here.
        addSubscription(this.model.addItem(context, workOrderId, orderId, dispatchId, orderType, canApply, type, no, name, specs, unit, defaultCost, costingInventoryType, useCategory, brandId, modelId, remark, coverImage, fault));
    }

    public void addItem(Context context, HashMap<String,Object> listPiecePart) {
        // Overload that hands the model a prepared map of item fields in place of individual
        // arguments.
        addSubscription(this.model.addItem(context, listPiecePart));
    }

    public void deviceItem(Context context, String deviceId) {
        // The device id is passed as a string, and the items come back through onSuccess.
        addSubscription(this.model.deviceItem(context, deviceId));
    }

    public void addReportItemImage(Context context, String[] images) {
        // The array and single-string overloads call the model's matching overloads, chosen at
        // compile time by argument type.
        addSubscription(this.model.addReportItemImage(context, images));
    }

    public void addReportItemImage(Context context, String image) {
        addSubscription(this.model.addReportItemImage(context, image));
    }
}

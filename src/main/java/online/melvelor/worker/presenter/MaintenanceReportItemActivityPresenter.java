/*
 * Presenter for the maintenance report item screen. It forwards each request (image uploads,
 * report items, a QR code lookup, asset parameters) to MaintenanceReportItemActivityModel and
 * passes the model's return value to the inherited addSubscription. Results come back through
 * onSuccess or onFail, each tagged with a command string, and go straight to the view. init must
 * run first, because it captures the view and registers this presenter as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.HashMap;

import online.melvelor.worker.model.MaintenanceReportItemActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceReportItemActivityContract;

public class MaintenanceReportItemActivityPresenter extends BasePresenter<MaintenanceReportItemActivityContract.IMaintenanceReportItemActivityView>
        implements MaintenanceReportItemActivityContract.IMaintenanceReportItemActivityPresenter, MaintenanceReportItemActivityContract.onGetData {

    /**
     * This is null until init runs. onSuccess and onFail dereference it, so a model callback
     * before init would throw a NullPointerException.
     */
    private MaintenanceReportItemActivityContract.IMaintenanceReportItemActivityView view;
    private MaintenanceReportItemActivityModel model = new MaintenanceReportItemActivityModel();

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
     * There are two overloads. This one hands the model an array of file paths, and the next hands
     * it a single path; both go through addSubscription in the same way.
     */
    public void addReportItemImage(Context context, String[] file) {
        addSubscription(model.addReportItemImage(context, file));
    }

    public void addReportItemImage(Context context, String file) {
        addSubscription(model.addReportItemImage(context, file));
    }

    public void addReportItem(Context context, int messageId, int rpType, String itemName, int itemType, int num, double unitPrice, double fixPrice, String code, String modelName, String brand, String place, double devicePrice, String remark, int itemId, String fileName, String filePath, int order, int assetId, int peerItemId, String units) {
        addSubscription(model.addReportItem(context, messageId, rpType, itemName, itemType, num, unitPrice, fixPrice, code, modelName, brand, place, devicePrice, remark, itemId, fileName, filePath, order, assetId, peerItemId, units));
    }

    /**
     * This overload takes a map in place of the 20-value argument list above, with only assetId
     * passed on its own.
     */
    public void addReportItem(Context context, int assetId, HashMap<String, Object> stringObjectHashMap) {
        addSubscription(model.addReportItem(context, assetId, stringObjectHashMap));
    }

    public void deviceItem(Context context, String qrCode) {
        addSubscription(model.deviceItem(context, qrCode));
    }

    public void assetParameters(int assetTypeId, int rpType) {
        addSubscription(model.assetParameters(assetTypeId, rpType));
    }
}

/*
 * Presenter for the equipment list: deviceList passes paging values, a type, an optional contract
 * id and a device name to the model and registers the Subscription. Replies reach the view through
 * onSuccess or onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.EquipmentListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.EquipmentListContract;
import rx.Subscription;

public class EquipmentListPersenter extends BasePresenter<EquipmentListContract.IEquipmentListView> implements EquipmentListContract.IEquipmentListPresenter, EquipmentListContract.onGetData {

    private EquipmentListContract.IEquipmentListView view;
    private EquipmentListModel model = new EquipmentListModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    /**
     * contractId is a boxed Integer, so null can be passed through to the model; the other numbers
     * are primitives and cannot be null.
     */
    public void deviceList(Context context, int page, int pageSize, int type, Integer contractId, String deviceName) {
        Subscription subscription = model.deviceList(context, page, pageSize, type, contractId, deviceName);
        addSubscription(subscription);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info, msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info, msg);
    }
}

/*
 * Loads asset lists for the assets list view through AssetsListModel. getData fetches by device
 * number and type. deviceList pages devices filtered by area status, device number and status.
 * hasDeviceAreaList pages the areas that have devices. Each outcome reaches the view stored in
 * init; failures carry a message alone.
 */
package online.melvelor.worker.presenter;

import android.content.Context;
import android.util.Log;

import online.melvelor.worker.model.AssetsListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AssetsListContract;

public class AssetsListPersenter extends BasePresenter<AssetsListContract.IAssetsListView> implements
        AssetsListContract.IAssetsListPresenter,AssetsListContract.onGetData{
    private AssetsListContract.IAssetsListView view;
    private AssetsListModel model;

    public AssetsListPersenter() {
        model = new AssetsListModel();
    }

    /**
     * The view is only cached here, so init must run after attachment and before any request.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    public void getData(Context context, String deviceNo, int type) {
        addSubscription(model.getData(context,deviceNo,type));
    }

    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    /**
     * This contract's failure callback carries only a message, with no data object, and passes it
     * to the view as is.
     */
    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }

    /**
     * deviceList
     */
    public void deviceList(Context context, int pageIndex, int pageSize, int areaStatus, String deviceNo, int status) {
        Log.e("fsafsafsa", pageIndex + "@@@@@@@@@@@" + areaStatus);
        // All six parameters go to the model unchanged; no paging bounds are checked here.
        addSubscription(model.deviceList(context,pageIndex, pageSize, areaStatus, deviceNo, status));
    }

    /**
     * hasDeviceAreaList
     */
    public void hasDeviceAreaList(Context context, int pageIndex, int pageSize) {
        addSubscription(model.hasDeviceAreaList(context,pageIndex, pageSize));
    }
}

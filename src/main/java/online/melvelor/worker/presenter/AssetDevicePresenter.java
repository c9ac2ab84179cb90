/*
 * Serves the asset device screen: demandDeviceSearch requests a filtered, sorted page of devices,
 * and deviceGetById fetches a single device, both through AssetDeviceModel. Their onSuccess or
 * onFail callbacks are forwarded to the view saved in init, one shared pair for both requests.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AssetDeviceModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AssetDeviceContract;

public class AssetDevicePresenter extends BasePresenter<AssetDeviceContract.IAssetDeviceView> implements
        AssetDeviceContract.IAssetDevicePresenter,AssetDeviceContract.onGetData{
    private AssetDeviceContract.IAssetDeviceView view;
    private AssetDeviceModel model;

    public AssetDevicePresenter() {
        model = new AssetDeviceModel();
    }

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }

    public void demandDeviceSearch(Context context, String keyword, int pageIndex, int pageSize, String sort, int status) {
        // keyword, paging, sort and status go to the model unchanged, and its return value is
        // handed to addSubscription.
        addSubscription(model.demandDeviceSearch(context,keyword,pageIndex,pageSize,sort,status));
    }

    /**
     * getDeviceById
     */
    public void deviceGetById(Context context, int id) {
        // Its result arrives through the same onSuccess as the search, so the view must
        // distinguish the two by the data it receives.
        addSubscription(model.deviceGetById(context, id));
    }
}

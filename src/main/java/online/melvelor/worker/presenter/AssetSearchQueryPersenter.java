/*
 * Backs the asset search query screen with two lookups in AssetSearchQueryModel: recent assets by
 * device number and type, and one device by id. Results come back through onSuccess or onFail to
 * the view saved in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AssetSearchQueryModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AssetSearchQueryContract;

public class AssetSearchQueryPersenter extends BasePresenter<AssetSearchQueryContract.IAssetSearchQueryView> implements
        AssetSearchQueryContract.IAssetSearchQueryPresenter,AssetSearchQueryContract.onGetData{
    private AssetSearchQueryContract.IAssetSearchQueryView view;
    private AssetSearchQueryModel model;

    public AssetSearchQueryPersenter() {
        model = new AssetSearchQueryModel();
    }

    /**
     * Call after the view is attached and before either lookup.
     */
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

    /**
     * demandAssetRecently
     */
    public void demandAssetRecently(Context context, String deviceNo, int type) {
        // Unlike deviceGetById, this passes nothing to addSubscription; the model is called
        // directly and any return value is not kept here.
        model.demandAssetRecently(context,deviceNo,type);
    }

    /**
     * getDeviceById
     */
    public void deviceGetById(Context context, int id) {
        // The model's return value is handed to addSubscription.
        addSubscription(model.deviceGetById(context, id));
    }
}

/*
 * Fetches asset data by device number and type through AssetsModel, and forwards the model's
 * success or failure, each with data and message, to the view cached in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AssetsModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AssetsContract;

public class AssetsPersenter extends BasePresenter<AssetsContract.IAssetsView> implements
        AssetsContract.IAssetsPresenter,AssetsContract.onGetData{
    private AssetsContract.IAssetsView view;
    private AssetsModel model;

    public AssetsPersenter() {
        model = new AssetsModel();
    }

    /**
     * Must precede getData and follow view attachment, since it registers the listener and stores
     * the view.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    public void getData(Context context, String deviceNo, int type) {
        // The model's return value is handed to addSubscription.
        addSubscription(model.getData(context,deviceNo,type));
    }

    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }
}

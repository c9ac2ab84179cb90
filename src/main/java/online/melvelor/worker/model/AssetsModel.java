/*
 * Loads the asset catalog list and returns it to a listener under the tag "assetCatalogList".
 * setListener must run first, because it creates the DataManager. The request runs on the IO
 * scheduler and calls back on the main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AssetsContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetsModel {
    private DataManager manager;
    private AssetsContract.onGetData listener;

    public void setListener(AssetsContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription getData(Context context, String methodName, int type) {
        // Logs the two request arguments before every request.
        Log.e("ffaf发撒法恢复健康", methodName + "@@@@@@@@@" + type);
        return manager.assetCatalogList(methodName, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<Asset>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<Asset>> listBaseEntity) {
                        // Status 1 sends only the unwrapped list to onSuccess. The list can be
                        // null if the server sends no data.
                        if (listBaseEntity.getStatus() == 1) {
                            ArrayList<Asset> assets = listBaseEntity.getData();
                            listener.onSuccess(assets, "assetCatalogList");
                        } else {
                            // A non-success status passes the whole entity so the listener can
                            // read its message. A transport error passes an empty string instead.
                            listener.onFail(listBaseEntity, "assetCatalogList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("", "assetCatalogList");
                    }
                });
    }
}

/*
 * Requests one page of devices under a contract, filtered by name, and reports the page to the
 * listener as "contractDeviceList". The call runs on the IO scheduler with results delivered on
 * the Android main thread. The DataManager it uses exists only after setListener has run.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDeviceListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ContractDeviceListContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractDeviceListModel {
    private ContractDeviceListContract.onGetData listener;
    private DataManager manager;

    public void setListener(ContractDeviceListContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * id, page and name go to DataManager.contractDeviceList as they are; paging and name
     * filtering are left to that call.
     */
    public Subscription contractDeviceList(Context mContext, int id, int page, String name) {

        return manager.contractDeviceList(id,page,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ContractDeviceListBean>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ContractDeviceListBean> entity) {
                        if (entity.getStatus() == 1) {
                            listener.onSuccess(entity,"contractDeviceList");
                        } else {
                            // A response with any status other than 1 is passed to onFail as the
                            // entity itself, so onFail may receive either a BaseEntity or a
                            // Throwable.
                            listener.onFail(entity,"contractDeviceList");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractDeviceList");
                    }
                });
    }
}

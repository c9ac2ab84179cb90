/*
 * Fetches one page of wallet detail records through DataManager and hands it to a
 * WalletListContract.onGetData listener on the main thread under the tag "walletDetails".
 * setListener must run first because it also creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletDetailsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WalletListContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletListModel {
    private DataManager manager;
    private WalletListContract.onGetData listener;
    private UserBean userBean;

    public void setListener(WalletListContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*钱包列表**/
    public Subscription walletDetails(Context context, int pageIndex, int pageSize, String searchTime) {
        // pageIndex, pageSize and searchTime go to DataManager unchanged; no paging bounds are
        // checked here.
        return manager.walletDetails(pageIndex, pageSize, searchTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WalletDetailsBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WalletDetailsBean> app) {
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"walletDetails");
                        }else{
                            // A non-1 status reaches onFail with an empty string rather than the
                            // answer, so no server details travel with it; a stream error passes
                            // the Throwable.
                            listener.onFail("", "walletDetails");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "walletDetails");

                    }
                });
    }




}

/*
 * Loads the account wallet summary through DataManager and reports it to a
 * WalletContract.onGetData listener under the tag "balance". setListener has to run first because
 * it creates the DataManager.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletNewIndexBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.balance.WalletActivity;
import online.melvelor.worker.ui.contract.WalletContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletModel {
    private DataManager manager;
    private WalletContract.onGetData listener;
    private UserBean userBean;

    public void setListener(WalletContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*账户钱包**/
    public Subscription balance(WalletActivity context) {
        // Takes a WalletActivity rather than a plain Context and passes it to ApiSubscriber; the
        // request itself sends no parameters.
        return manager.balance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WalletNewIndexBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WalletNewIndexBean> app) {
                        // Only status 1 produces a callback; any other status calls neither
                        // onSuccess nor onFail, and only a stream error reaches onFail.
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"balance");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "balance");

                    }
                });
    }




}

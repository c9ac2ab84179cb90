/*
 * Requests a withdrawal of earnings with the pay password and reads the wallet balance, running
 * each call on the io scheduler and answering on the main thread through the listener given to
 * setListener. setListener also builds the DataManager, so it must come before both requests.
 * Results are tagged "withdrawDemand" or "balance", so one listener can serve both.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletNewIndexBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CashWithdrawalContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashWithdrawalModel {

    private CashWithdrawalContract.onGetData listener;
    private DataManager manager;

    public void setListener(CashWithdrawalContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * earnings and payPassword are passed as Strings straight to the manager; no formatting or
     * checks happen here.
     */
    public Subscription withdrawDemand(Context context, String earnings, String payPassword) {
        return manager.withdrawDemand(earnings, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // A status other than 1 is reported to the screen through onFail.
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity,"withdrawDemand");
                        } else {
                            // Wraps the status in a Throwable so onFail receives a Throwable for
                            // this key on either failure path; status 0 gives the message
                            // "withdrawDemand status 0".
                            listener.onFail(new Throwable("withdrawDemand status " + baseEntity.getStatus()),"withdrawDemand");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"withdrawDemand");
                    }
                });
    }

    /**
     * Fetches the balance as a WalletNewIndexBean wrapper; the listener gets the wrapper, not the
     * unwrapped data.
     */
    public Subscription balance(Context context) {
        return manager.balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WalletNewIndexBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WalletNewIndexBean> baseEntity) {
                        // Only status 1 reaches the listener; other statuses are dropped.
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity,"balance");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stream errors are the only route to onFail for the "balance" key.
                        listener.onFail(e,"balance");
                    }
                });
    }
}

/*
 * Sends the four wallet requests through DataManager on the io scheduler and delivers each answer
 * on the main thread to a WalletControlContract.onGetData listener, with a tag string naming the
 * request. The listener's onFail receives a BaseEntity for a status answer and a Throwable for a
 * stream error, so it must accept both kinds.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.InBalanceWXPayBean;
import online.melvelor.worker.bean.WalletAccountInfoBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WalletControlContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles wallet top-up, withdrawal and account requests. Only a status of 1 reaches onSuccess;
 * other statuses reach onFail with the answer.
 */
public class WalletControlModel {
    private DataManager manager;
    /**
     * Every callback here uses this field without a null check, so it must be set through
     * setListener before any request.
     */
    private WalletControlContract.onGetData listener;

    /**
     * Also creates the DataManager, so a request made before this call fails on a null manager;
     * calling it again replaces both.
     */
    public void setListener(WalletControlContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*钱包充值**/
    public Subscription inBalance(Context context, String appId, int studentCodeId, int studentId) {
        // appId, studentCodeId and studentId go to DataManager unchanged; the answer body is a
        // String.
        return manager.inBalance(appId, studentCodeId, studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> app) {
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"inBalance");
                        } else {
                            listener.onFail(app, "inBalance");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the listener is told, so ApiSubscriber's own
                        // error handling happens first; every method here follows this order.
                        super.onError(e);
                        listener.onFail(e, "inBalance");

                    }
                });
    }
    /*钱包充值**/
    public Subscription inBalanceWXPay(Context context, String appId, int studentCodeId, int studentId) {
        // Same flow as inBalance, but the body is an InBalanceWXPayBean. Both callbacks use the
        // tag "inBalance", so the listener tells the two requests apart only by the type of the
        // object it receives.
        return manager.inBalanceWXPay(appId, studentCodeId, studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<InBalanceWXPayBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<InBalanceWXPayBean> app) {
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"inBalance");
                        } else {
                            listener.onFail(app, "inBalance");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "inBalance");

                    }
                });
    }

    /*钱包提现**/
    public Subscription outBalance(Context context, String appId, int studentCodeId, int studentId) {
        // The result body is raw BaseEntity; a status other than 1 goes to onFail.
        return manager.outBalance(appId, studentCodeId, studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity app) {
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"outBalance");
                        } else {
                            listener.onFail(app, "outBalance");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "outBalance");

                    }
                });
    }

    /*工匠钱包账户**/
    public Subscription walletAccountInfo(Context context, int studentCodeId) {
        // Unlike the balance requests it takes only studentCodeId; the WalletAccountInfoBean
        // answer arrives under "walletAccountInfo".
        return manager.walletAccountInfo(studentCodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WalletAccountInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WalletAccountInfoBean> app) {
                        if(app.getStatus()== 1){
                            listener.onSuccess(app,"walletAccountInfo");
                        } else {
                            listener.onFail(app, "walletAccountInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "walletAccountInfo");

                    }
                });
    }


}

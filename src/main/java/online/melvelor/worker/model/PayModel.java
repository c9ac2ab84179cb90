/*
 * Sends three payment requests for an order: a balance lookup, a deposit payment, and a deposit
 * variant whose result carries an InBalanceWXPayBean. Each request runs on the IO scheduler and
 * calls back on the main thread. Each also checks the status: 1 goes to onSuccess, and anything
 * else goes to onFail with the whole BaseEntity. Stream errors go to onFail with the Throwable, so
 * onFail's first argument can be either kind and the listener must check its type.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.BalanceByOrderBean;
import online.melvelor.worker.bean.InBalanceWXPayBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PayContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModel {
    private DataManager manager;
    private PayContract.onGetData listener;

    /**
     * Call this before any request method, because manager is created only here.
     */
    public void setListener(PayContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription balanceByOrder(Context context,int orderId){
        return manager.balanceByOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<BalanceByOrderBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<BalanceByOrderBean> result) {
                        // The try also covers listener.onSuccess. An exception thrown by the
                        // listener is printed and turned into an onFail call that carries the same
                        // result.
                        try{
                            if(result.getStatus() == 1){
                                listener.onSuccess(result,"balanceByOrder");
                            }else{
                                // A non-1 status, for example 0, passes the entity itself rather
                                // than an exception, so the listener can still read its message
                                // and data.
                                listener.onFail(result,"balanceByOrder");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onFail(result,"balanceByOrder");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"balanceByOrder");
                    }
                });
    }

    /**
     * amount is forwarded as the int it arrives as; no conversion or range check happens here.
     */
    public Subscription payDeposit(Context context, int orderId,String message, int payType, int amount){
        return manager.payDeposit(orderId,message,payType,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> result) {
                        if(result.getStatus() == 1){
                            listener.onSuccess(result,"payDeposit");
                        }else{
                            listener.onFail(result,"payDeposit");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"payDeposit");
                    }
                });
    }

    /**
     * Takes the same parameters as payDeposit, but a successful result carries an
     * InBalanceWXPayBean instead of a string.
     */
    public Subscription payDepositWX(Context context, int orderId,String message, int payType, int amount){
        return manager.payDepositWX(orderId,message,payType,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<InBalanceWXPayBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<InBalanceWXPayBean> result) {
                        if(result.getStatus() == 1){
                            listener.onSuccess(result,"payDepositWX");
                        }else{
                            listener.onFail(result,"payDepositWX");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"payDepositWX");
                    }
                });
    }
}

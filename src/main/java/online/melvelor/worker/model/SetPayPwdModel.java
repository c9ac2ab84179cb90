/*
 * Wraps the withdrawal, pay-password and verification-code requests of DataManager, delivering
 * each result to one SetPayPwdContract listener on the Android main thread under a tag naming the
 * method. Every method returns the Rx Subscription so the caller can unsubscribe. setListener must
 * run first because it creates the DataManager. The Context argument sits in a different position
 * from method to method, so each call has to match its own signature.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.VerifyPayPasswordBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SetPayPwdContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdModel {
    /**
     * Null until setListener runs; each request method dereferences it at once.
     */
    private  DataManager manager;
    private SetPayPwdContract.onGetData listener;
    public void setListener(SetPayPwdContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
    /**
     * money and password go to DataManager.withdrawDemand as given, and status 1 passes the whole
     * entity to onSuccess.
     */
    public Subscription withdrawDemand(Context context,String money,String password){
        return manager.withdrawDemand(money,password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                // A rejected withdrawal, status not 1, is reported to the listener
                // through onFail.
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"withdrawDemand");
                }else {
                    listener.onFail("","withdrawDemand");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // withdrawDemand is the one method here whose network failure passes the Throwable
                // to onFail; the others pass an empty string.
                listener.onFail(e,"withdrawDemand");
            }
        });
    }
    /**
     * Status 1 calls onSuccess with the raw BaseEntity. Any other status calls neither listener
     * method, so the caller gets no callback at all.
     */
    public Subscription setPayPassword(Context context,String password){
        return manager.setPayPassword(password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity>(context) {
            @Override
            public void onNext(BaseEntity stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"setPayPassword");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail("","setPayPassword");
            }
        });
    }
    /**
     * Takes the old password first and the Context second. Status handling matches setPayPassword,
     * with no callback for a status other than 1.
     */
    public Subscription editPayPassword(String oldPassword,Context context,String password){
        return manager.editPayPassword(oldPassword,password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"editPayPassword");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail("","editPayPassword");
            }
        });
    }
    /**
     * The reply's data is a VerifyPayPasswordBean, and the entity is passed whole to onSuccess.
     */
    public Subscription verifyPayPassword(String password,Context context){
        return manager.verifyPayPassword(password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<VerifyPayPasswordBean>>(context) {
            @Override
            public void onNext(BaseEntity<VerifyPayPasswordBean> verifyPayPasswordBeanBaseEntity) {
                // verifyPayPassword and withdrawDemand are the methods here that report a rejected
                // status through onFail.
                if (verifyPayPasswordBeanBaseEntity.getStatus()==1){
                    listener.onSuccess(verifyPayPasswordBeanBaseEntity,"verifyPayPassword");
                }else {
                    listener.onFail("","verifyPayPassword");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail("","verifyPayPassword");
            }
        });
    }
    /**
     * msg, password, smsId and code are forwarded to DataManager.resetPayPassword in that order,
     * and only status 1 produces a callback.
     */
    public Subscription resetPayPassword(String msg, String password, Context context,String smsId,String code){
        return manager.resetPayPassword(msg,password,smsId,code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"resetPayPassword");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail("","resetPayPassword");
            }
        });
    }
    /**
     * Requests a verification code through DataManager.getCode1 with phone and type, reported
     * under the tag "getCode". Only status 1 reaches onSuccess, and network errors reach onFail
     * with an empty string.
     */
    public Subscription getCode(String phone, final String type, Context context){
        return manager.getCode1(phone,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"getCode");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail("","getCode");
            }
        });
    }
}

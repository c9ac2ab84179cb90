/*
 * Sends two requests through DataManager, an image upload and a bank lookup by card number, and
 * reports each outcome to one listener. Each request subscribes on the IO scheduler and delivers
 * on the Android main thread, and the returned Subscription lets the caller cancel it. Every
 * response reaches onSuccess whatever its status, and stream errors reach onFail. Each callback is
 * tagged with the request's method name so the listener can tell the two calls apart.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.QueryBankInfoBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PasswordSecuritySetContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordSecuritySetModel {
    private DataManager manager;
    private PasswordSecuritySetContract.onGetData listener;

    /**
     * Must run before uploadPic or queryBankInfo, because manager is only created here and would
     * otherwise be null.
     */
    public void setListener(PasswordSecuritySetContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription uploadPic(Context context, int type,String file){
        return manager.uploadPic(type,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> result) {
                        listener.onSuccess(result,"uploadPic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, and only then is the
                        // listener told.
                        super.onError(e);
                        listener.onFail(e,"uploadPic");
                    }
                });
    }

    public Subscription queryBankInfo(Context context, String cardNo){
        return manager.queryBankInfo(cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<QueryBankInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<QueryBankInfoBean> result) {
                        listener.onSuccess(result,"queryBankInfo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"queryBankInfo");
                    }
                });
    }
}

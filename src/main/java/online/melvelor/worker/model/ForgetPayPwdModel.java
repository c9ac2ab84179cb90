/*
 * Carries out the steps for recovering the payment password: requesting a verification code,
 * checking real-name identity, and checking a submitted code. Each method sends one DataManager
 * request on the RxJava IO scheduler and calls back on the main thread. Status 1 reaches onSuccess
 * with the whole response. Any other status, and any thrown error, reaches onFail with an empty
 * String and the method's tag. setListener must run first, because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ForgetPayPwdContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改支付密码逻辑层
 */
public class ForgetPayPwdModel {

    /**
     * All three requests report to this one listener, and their method-name tags are what tell the
     * results apart.
     */
    private ForgetPayPwdContract.onGetData listener;
    private DataManager manager;

    public void setListener(ForgetPayPwdContract.onGetData listener){
        this.listener=listener;
        manager=new DataManager();

    }

    //获取验证码
    public Subscription getCode(String mobile, String type , final Context context){
    // The code is requested through DataManager's getCode1. The tag reported is still "getCode".
    return manager.getCode1(mobile,type)
            .subscribeOn(Schedulers.io())//将请求发生在io线程
            .observeOn(AndroidSchedulers.mainThread())//在主线程回调
            .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                @Override
                public void onNext(BaseEntity<String> baseEntity) {
                    // A status other than 1 is reported to the listener as a failure.
                    if (baseEntity.getStatus()==1){
                        listener.onSuccess(baseEntity,"getCode");
                    }else {
                        listener.onFail("","getCode");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error is passed to ApiSubscriber first. After that the listener receives
                    // an empty String, not the Throwable.
                    listener.onFail("","getCode");
                }
            });
    }

    //验证实名认证
    public Subscription certifyRealName(final Context context,String ralname,String identity){
        // ralname and identity are forwarded as they are. Failure of either kind reports an empty
        // String under "certifyRealName".
        return manager.certifyRealName(ralname,identity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                    if (baseEntity.getStatus()==1){
                        listener.onSuccess(baseEntity,"certifyRealName");
                    }else {
                        listener.onFail("","certifyRealName");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("","certifyRealName");
                    }
                });
    }

    //验证验证码
    public Subscription verifyCodeType(final Context context, String mobile, String captcha, int types ){
        // types is forwarded to the server unchanged. No check on its range is made here.
        return manager.verifyCodeType(mobile,captcha,types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                    if (baseEntity.getStatus()==1){
                        listener.onSuccess(baseEntity,"verifyCodeType");
                    }else {
                        // A rejected code and a network error both end in the same empty-String
                        // onFail call.
                        listener.onFail("","verifyCodeType");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("","verifyCodeType");
                    }
                });
    }
}

/*
 * Uploads an image and submits a name, an ID-card number and an image URL for certification, and
 * reports each outcome to the listener with a method-name tag. Requests subscribe on the IO
 * scheduler and deliver on the main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PersonCardContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonCardModel {
    private DataManager manager;
    private PersonCardContract.onGetData listener;

    /**
     * Must precede any request, because manager is only created here.
     */
    public void setListener(PersonCardContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Callers pass path then type, but manager receives type then path. Upload responses are
     * forwarded without any status check.
     */
    public Subscription uploadPic(Context context,String path,int type){
        return manager.uploadPic(type,path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> result) {
                        listener.onSuccess(result,"uploadPic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"uploadPic");
                    }
                });
    }

    public Subscription certify(Context context,String name,String idCard,String imgUrl){
        return manager.certify(name,idCard,imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity result) {
                        if(result.getStatus() == 1){
                            listener.onSuccess(result,"certify");
                        }else{
                            // On a non-1 status onFail receives only the message string, while
                            // onError passes a Throwable. The listener therefore sees two argument
                            // types under the "certify" tag.
                            listener.onFail(result.getMsg(),"certify");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"certify");
                    }
                });
    }

    public Subscription updateInfo(Context context, String name, String phone, String artificialPersonName,String artificialPersonIdCard,String taxNumber){
        return null;
    }
}

/*
 * Submits a feedback entry made of content, mobile, image path and app type through DataManager,
 * and reports the outcome to the listener set by setListener. The request runs off the main
 * thread, and the result comes back on it. setListener must run first, because it also creates the
 * DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.FeedbackContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackModel {
    private FeedbackContract.onGetData listener;
    private DataManager manager;

    public void setListener(FeedbackContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    //提交反馈
    public Subscription feedback(final Context context, String content, String mobile, String imagePath,String appType){
        // imagePath is sent as a String value. No file is read or uploaded in this method.
        return manager.feedback(content,mobile,imagePath,appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // A response whose status is not 1 is reported through onFail with the
                        // same tag.
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"feedback");
                        } else {
                            // The failure callback carries only the tag, so the listener learns
                            // neither the status nor the message.
                            listener.onFail("feedback");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error ends in the same one-argument onFail call as a rejected
                        // response, so the listener cannot tell the two apart.
                        super.onError(e);
                        listener.onFail("feedback");
                    }
                });
    }
}

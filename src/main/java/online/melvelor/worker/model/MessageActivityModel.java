/*
 * Fetches the chat partner's details for a given id through DataManager on an IO thread and
 * reports the result on the main thread to the listener tagged "chatTarget"; setListener must be
 * called first because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.MessageActivity;
import online.melvelor.worker.ui.contract.MessageActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageActivityModel {
    private MessageActivityContract.onGetData listener;
    private DataManager manager;

    public void setListener(MessageActivityContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * userType is not sent to the server; it is written into the returned ChatTargetBean so the
     * listener gets it back with the reply.
     */
    public Subscription chatTarget(MessageActivity mContext, int id, String userType){
        return  manager.chatTarget(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> baseEntity) {
                        Log.e("chatTarget", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus()==1){
                            // A status-1 reply with null data throws here, and RxJava routes that
                            // to onError, which reports onFail.
                            baseEntity.getData().setUserType(userType);
                            listener.onSuccess(baseEntity,"chatTarget");
                        }else{
                            // Other statuses pass the reply itself, not a Throwable, to onFail.
                            listener.onFail(baseEntity,"chatTarget");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"chatTarget");
                        super.onError(e);
                    }
                });
    }

}

/*
 * Model behind the chat screen, where each method sends one DataManager request on the io
 * scheduler and hands the outcome to the listener on the main thread under a tag naming the
 * method. setListener must be called first, because it creates manager. In most methods status 1
 * means success and the whole BaseEntity is forwarded. Failures forward the entity, the Throwable
 * or a message string depending on the method, so the listener must handle several payload types
 * for onFail.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatGroupMembersBean;
import online.melvelor.worker.bean.ImSignUpBean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.bean.OrderImMessageBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.IMContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IMModel {
    private IMContract.onGetData listener;
    private DataManager manager;
    public void setListener(IMContract.onGetData listener) {
        this.listener = listener;
        manager=new DataManager();
    }

    /**
     * Uses no Context for the subscriber. On a network error the stack trace is printed and the
     * listener gets no callback at all, so a caller gets no callback when the request fails.
     */
    public Subscription outOrderContent(int orderId) {
        return manager.outOrderContent(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderImMessageBean>>(){

                    @Override
                    public void onNext(BaseEntity<OrderImMessageBean> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"outOrderContent");
                        }else {
                            listener.onFail(baseEntity,"outOrderContent");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * lng and lat are forwarded in that order, as given. On a network error the listener is told
     * before ApiSubscriber's own error handling runs.
     */
    public Subscription getOrderDetail(Context context, String order, double lng, double lat) {
        return manager.getOrderDetail(order,lng,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MaintenanceOrderDetailBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<MaintenanceOrderDetailBean> baseEntity) {
                        Log.e("orderList",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"getOrderDetail");
                        }else {
                            listener.onFail(baseEntity,"getOrderDetail");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"getOrderDetail");
                        super.onError(e);
                    }
                });
    }

    /**
     * The subscriber is typed with the raw BaseEntity, so only status and message are inspected
     * here. The id and type are passed to DataManager unchanged.
     */
    public Subscription rewardChatSignUp(Context context, String chaId, int type) {
        return manager.rewardChatSignUp(chaId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("rewardChatSignUp",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"rewardChatSignUp");
                        }else {
                            listener.onFail(baseEntity,"rewardChatSignUp");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"rewardChatSignUp");
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the request from both an order id and a chat id plus the coordinates. The reply is
     * logged as JSON before the status check.
     */
    public Subscription getOrderInfo(String orderId, String chatId, double lng, double lat) {
        return manager.getOrderInfo(orderId,chatId,lng,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ImSignUpBean>>(){

                    @Override
                    public void onNext(BaseEntity<ImSignUpBean> baseEntity) {
                        Log.e("getOrderInfo",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"getOrderInfo");
                        }else {
                            listener.onFail(baseEntity,"getOrderInfo");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"getOrderInfo");
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike HomeModel.chatGroupMembers, this version does not touch any RongIM cache. It only
     * forwards the reply or error to the listener.
     */
    public Subscription chatGroupMembers(Context context,final String targetId) {
    return manager.chatGroupMembers(targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BaseEntity<ChatGroupMembersBean>>(context){
                @Override
                public void onNext(BaseEntity<ChatGroupMembersBean> baseEntity) {
                    Log.e("chatGroupMembers",new Gson().toJson(baseEntity));
                    if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"chatGroupMembers");
                    }else {
                        listener.onFail(baseEntity,"chatGroupMembers");
                    }
                }
                @Override
                public void onError(Throwable e) {
                    listener.onFail(e,"chatGroupMembers");
                    super.onError(e);
                }
            });
}

    /**
     * Server-side failure passes only the message string, and a network error passes an empty
     * string, unlike the Throwable that the other failing requests in this class pass.
     */
    public Subscription isLockout(int users) {
        return manager.isLockout(users)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>() {
                    @Override
                    public void onNext(BaseEntity<UserLockout> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"isLockout");
                        }else {
                            listener.onFail(baseEntity.getMsg(),"isLockout");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("","isLockout");

                    }
                });
}
}

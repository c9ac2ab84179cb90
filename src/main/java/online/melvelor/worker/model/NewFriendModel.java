/*
 * Runs three invitation requests: loading the invite list, accepting one invitation and clearing
 * one. Each goes through DataManager on an IO thread with the reply delivered on the main thread,
 * and the listener hears the outcome under the tags "inviteList", "accept" and "inviteClear".
 * setListener must run first because it creates the DataManager.
 */
package online.melvelor.worker.model;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.InviteListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.contract.NewFriendContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendModel {
    private NewFriendContract.onGetData listener;
    private DataManager manager;

    public void setListener(NewFriendContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Every reply is passed to onSuccess whatever its status, so the listener has to check
     * getStatus() itself.
     */
    public Subscription inviteList(NewFriendActivity mContext, String mLoginToken) {
        return manager.inviteList(mLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<InviteListBean>>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<InviteListBean>> baseEntity) {
                        listener.onSuccess(baseEntity,"inviteList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"inviteList");
                    }
                });
    }

    /**
     * Only accept checks the status here: 1 goes to onSuccess, anything else hands the reply
     * itself, not a Throwable, to onFail.
     */
    public Subscription accept(NewFriendActivity mContext, String id) {
        return manager.accept(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1){
                            listener.onSuccess(baseEntity, "accept");
                        }else{
                            listener.onFail(baseEntity,"accept");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"accept");
                    }
                });
    }
    /**
     * The token is passed along with the invitation id; as with inviteList, any reply counts as
     * success and only a failed request calls onFail.
     */
    public Subscription inviteClear(NewFriendActivity mContext,int id,String token){
        return manager.inviteClear(id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        listener.onSuccess(baseEntity,"inviteClear");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"inviteClear");
                    }
                });
    }

}

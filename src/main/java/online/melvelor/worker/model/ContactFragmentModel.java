/*
 * Serves the contact fragment with two requests: looking up a chat target by id, and loading the
 * worker's friend list. Both use the DataManager created in setListener, run on the IO scheduler
 * and report on the Android main thread. The listener receives each result tagged "chatTarget" or
 * "workerFriends". Both branch on the response status, where 1 means success.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ContactFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人
 */
public class ContactFragmentModel {
    private ContactFragmentContract.onGetData listener;
    private DataManager manager;

    public void setListener(ContactFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


    /**
     * userType is not sent to the server. It is stamped onto the returned ChatTargetBean so the
     * listener sees which kind of user was opened.
     */
    public Subscription chatTarget(final Context mContext, final int targetId, final String userType) {
        return manager.chatTarget(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> entity) {
                        Log.e("chatTarget",new Gson().toJson(entity));
                        if (entity.getStatus() == 1) {
                            // Requires data to be present whenever status is 1. The bean is
                            // changed in place before the listener receives the entity.
                            entity.getData().setUserType(userType);
                            listener.onSuccess(entity, "chatTarget");
                        } else {
                            listener.onFail(entity,"chatTarget");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the listener is told before ApiSubscriber's own error handling
                        // runs, the reverse order from the other methods in these models.
                        listener.onFail(e,"chatTarget");
                        super.onError(e);
                    }
                });
    }

    public Subscription workerFriends(Context mContext) {
        return manager.workerFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<WorkerFriendsBean>>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<WorkerFriendsBean>> entity) {
                        if(entity.getStatus() == 1){
                            listener.onSuccess(entity ,"workerFriends");
                        }else{
                            // A non-1 status still reaches onSuccess, but with a null entity, so
                            // the listener must treat null as no list. Only a thrown error reaches
                            // onFail.
                            listener.onSuccess(null ,"workerFriends");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "workerFriends");
                    }
                });
    }

}

/*
 * Model for the invite screen. setListener stores the listener and creates the DataManager, and it
 * must run before shareLink. shareLink requests a share link string for a link type and share id,
 * and runs the call on the io scheduler with delivery on the main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.InviteSubmitContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteSubmitModel {
    private InviteSubmitContract.onGetData listener;
    private DataManager manager;
    public void setListener(InviteSubmitContract.onGetData listener) {
        this.listener = listener;
        manager=new DataManager();
    }
    /**
     * Status 1 forwards the whole BaseEntity, whose data is the link string. Any other status
     * forwards the entity to onFail, and a network error forwards the Throwable, both under the
     * tag "shareLink".
     */
    public Subscription shareLink(Context context, String linkType, String shareId) {
        return manager.shareLink(linkType,shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"shareLink");
                        }else {
                            listener.onFail(baseEntity,"shareLink");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"shareLink");
                    }
                });
    }
}

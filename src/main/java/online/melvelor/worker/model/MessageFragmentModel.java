/*
 * Loads one page of notifications of a given type through DataManager on an IO thread and delivers
 * status-1 replies to the listener on the main thread tagged "messageNotification"; setListener
 * must run first since it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MessageNotificationBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MessageFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageFragmentModel {
    private MessageFragmentContract.onGetData listener;
    private DataManager             manager;

    public void setListener(MessageFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 消息
     * @param context
     * @param page
     * @param type
     * @return
     */
    public Subscription messageNotification(Context context, int page, String type) {
        return manager.messageNotification(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MessageNotificationBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<MessageNotificationBean> baseEntity) {
                        // A reply whose status is not 1 gets no callback, neither success nor
                        // failure, so the listener cannot rely on hearing back.
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "messageNotification");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors reach the listener as onFail before ApiSubscriber's own
                        // handling runs.
                        listener.onFail(e, "messageNotification");
                        super.onError(e);
                    }
                });
    }


}

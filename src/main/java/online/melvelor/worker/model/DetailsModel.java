/*
 * Fetches the content of one order by id and reports it to the listener as "orderContent". A
 * response with status 1 goes to onSuccess and anything else goes to onFail. The DataManager is
 * created in setListener, which must come first. The request runs on the IO scheduler and calls
 * back on the Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.DetailsContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailsModel {

    private DetailsContract.onGetData listener;
    private DataManager manager;

    public void setListener(DetailsContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * action is forwarded with id and token to DataManager.orderContent; this method does not
     * interpret it.
     */
    public Subscription orderContent(Context mContext, int id, String token, String action) {

        return manager.orderContent(id,token,action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getStatus() == 1) {
                            listener.onSuccess(entity,"orderContent");
                        } else {
                            listener.onFail(entity,"orderContent");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "orderContent");
                    }
                });

    }
}

/*
 * Fetches the endingList orders for one state value and reports them to the listener, running the
 * call on the IO scheduler and delivering on the Android main thread. setListener must be called
 * first because it creates the DataManager.
 */
package online.melvelor.worker.model.order;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.order.WaitingOrderContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitingOrderModel {
    private DataManager manager;
    private WaitingOrderContract.onGetData listener;

    public void setListener(final WaitingOrderContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Forwards state unchanged. Status 1 gives the entity to onSuccess, any other status gives
     * that same entity to onFail, and a network error gives the exception.
     */
    public Subscription endingList(Context context, int state) {
        return manager.endingList(state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<OrderListBean> orderListBeanBaseEntity) {
                        if (orderListBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(orderListBeanBaseEntity, "endingList");
                        } else {
                            listener.onFail(orderListBeanBaseEntity, "endingList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "endingList");
                    }
                });
    }
}

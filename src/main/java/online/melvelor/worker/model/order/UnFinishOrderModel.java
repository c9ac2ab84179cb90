/*
 * Loads the list of orders still being handled and moves an order to the trash. Each call runs on
 * the IO scheduler and reports on the Android main thread. setListener must run first to create
 * the DataManager. A status other than 1 hands the whole entity to onFail, so the listener can
 * read the server's status and message.
 */
package online.melvelor.worker.model.order;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.order.UnFinishOrderContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
处理中的工单
 */
public class UnFinishOrderModel {
    private DataManager manager;
    private UnFinishOrderContract.onGetData listener;

    /**
     * Each call replaces the listener and creates a fresh DataManager.
     */
    public void setListener(final UnFinishOrderContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Filters by time range, address and order number, and forwards isAllOrder and pageIndex as
     * given.
     */
    public Subscription orderList(Context context, String startTime, String endTime, boolean isAllOrder, String
            address, String orderNumber, int pageIndex) {
        // Always passes false as the last argument to DataManager.orderList, whatever the caller
        // asks for.
        return manager.orderList(startTime, endTime, isAllOrder, address, orderNumber, pageIndex, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<OrderListBean> orderListBeanBaseEntity) {
                        if (orderListBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(orderListBeanBaseEntity, "orderList");
                        } else {
                            listener.onFail(orderListBeanBaseEntity, "orderList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "orderList");
                    }
                });
    }

    public Subscription orderTrash(Context context, int orderId) {
        return manager.orderTrash(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "orderTrash");

                        } else {
                            // Passes the failing entity itself to onFail, so the listener can read
                            // its message.
                            listener.onFail(baseEntity, "orderTrash");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors pass the exception itself, so onFail here receives either
                        // an entity or a Throwable.
                        listener.onFail(e, "orderTrash");
                    }
                });
    }
}

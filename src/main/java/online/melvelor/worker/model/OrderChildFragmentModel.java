/*
 * Fetches a filtered order list and sends an orderTrash request for one order id, both through
 * DataManager with work on an IO thread and results on the main thread. A reply with status 1 goes
 * to onSuccess and any other status to onFail carrying the reply, while request errors call onFail
 * with the Throwable, tagged "orderList" or "orderTrash". setListener must run first since it
 * creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OrderChildFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderChildFragmentModel {
    private OrderChildFragmentContract.onGetData listener;
    private DataManager manager;

    public void setListener(OrderChildFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
    /**
     * All filter arguments are handed to DataManager unchanged and in the same order; no defaults
     * or checks are added here, so empty or null filters reach DataManager as given.
     */
    public Subscription orderList(Context context,String startTime,String endTime,boolean isPersonal,String keyword,String category,int orderStatus,boolean isForward){
        return manager.orderList(startTime, endTime, isPersonal, keyword, category, orderStatus, isForward)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<OrderListBean> baseEntity) {
                        if (baseEntity.getStatus() == 1){
                            listener.onSuccess(baseEntity,"orderList");
                        }else{
                            // The listener must tell a failed reply, passed here as the
                            // BaseEntity, from a request error, passed below as a Throwable, since
                            // both share the same tag.
                            listener.onFail(baseEntity,"orderList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"orderList");
                    }
                });
    }
    public Subscription orderTrash(Context context,int orderId){
        return manager.orderTrash(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1){
                            listener.onSuccess(baseEntity,"orderTrash");
                        }else{
                            listener.onFail(baseEntity,"orderTrash");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"orderTrash");
                    }
                });
    }
}

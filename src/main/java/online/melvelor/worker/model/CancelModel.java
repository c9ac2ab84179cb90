/*
 * Fetches the list of cancellation reasons and sends an order cancellation, each on the io
 * scheduler with results delivered on the main thread to the listener from setListener. That
 * method also creates the DataManager, so it must be called first. Both requests report status 1
 * through onSuccess and any other status through onFail carrying the entity, tagged with the
 * method name as key.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CancelRemarkBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CancelContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelModel {

    private CancelContract.onGetData listener;
    private DataManager manager;

    public void setListener(CancelContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Loads the reasons for the given type; the listener receives the whole wrapper around the
     * ArrayList, not the list itself.
     */
    public Subscription cancelRemark(Context context, int type) {
        return manager.cancelRemark(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<CancelRemarkBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<CancelRemarkBean>> baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "cancelRemark");
                        } else {
                            // Passes the entity itself rather than a message, so the listener can
                            // read the server's status and text.
                            listener.onFail(baseEntity, "cancelRemark");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "cancelRemark");
                    }
                });
    }

    /**
     * remark travels as an int together with the order id; no lookup of reason text happens here.
     */
    public Subscription orderCancel(Context context, String orderId, int remark) {
        return manager.orderCancel(orderId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "orderCancel");
                        } else {
                            listener.onFail(baseEntity, "orderCancel");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to onFail with the Throwable, a different object type
                        // from the entity passed on a bad status.
                        super.onError(e);
                        listener.onFail(e, "orderCancel");
                    }
                });
    }
}

/*
 * Backs the contact detail screen with two requests: finding a contact by phone number, and
 * editing a contract's fields, location included. setListener stores the listener and creates the
 * DataManager, so it must come before both. Each request runs on the IO scheduler and reports on
 * the Android main thread, tagged "contractQueryWorker" or "contractEdit". A null response is
 * turned into an error so it lands in onFail, while any non-null response, whatever its status,
 * goes to onSuccess.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContactUserBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ContactUserContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人详情
 */

public class ContactUserModel {
    private ContactUserContract.onGetData listener;
    private DataManager manager;


    public void setListener(ContactUserContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


    public Subscription contractQueryWorker(Context mContext, String phone) {
        return manager.contractQueryWorker(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ContactUserBean>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<ContactUserBean> entity) {
                        Log.e("根据手机号查找联系人", new Gson().toJson(entity));

                        if (entity == null) {
                            // Calling this subscriber's own onError, rather than the listener
                            // directly, runs the ApiSubscriber handling and then listener.onFail
                            // with a Throwable that has no message.
                            onError(new Throwable());
                        } else {
                            listener.onSuccess(entity, "contractQueryWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractQueryWorker");
                    }
                });
    }

    /**
     * Passes all thirteen contract fields unchanged, and in the same order, to
     * DataManager.contractEdit. Latitude and longitude travel as doubles alongside the address
     * text.
     */
    public Subscription contractEdit(final Context mContext, String contractId, String contractNo, int status, int type, int cycle, String startTime, String endTime, String name, String remark, int princId, String address, double latitude, double longitude) {

        return manager.contractEdit(contractId, contractNo, status, type, cycle, startTime, endTime, name, remark, princId, address, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(mContext) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity == null) {
                            onError(new Throwable());
                        } else {
                            listener.onSuccess(entity, "contractEdit");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractEdit");
                    }
                });
    }

}

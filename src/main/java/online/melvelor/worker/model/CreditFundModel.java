/*
 * Loads a page of bonus wallet entries for a date range, authenticated by token, and hands the
 * result to the listener under "walletBonusDetails". setListener creates the DataManager, so it
 * has to run before the request. The request executes on the IO scheduler, with callbacks on the
 * Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;


import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CreditFundBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CreditFundContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信用/赏金
 */

public class CreditFundModel {
    private CreditFundContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    public void setListener(CreditFundContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * page and pageSize select the slice, and startDate and endDate bound the period. All of them
     * pass straight to DataManager.walletBonusDetails, with no check here on format or range.
     */
    public Subscription walletBonusDetails(Context mContext, int page, int pageSize, String token, String startDate, String endDate) {
        return manager.walletBonusDetails(page,pageSize,token,startDate,endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<CreditFundBean>>(mContext) {
                    @Override
                    public void onNext(BaseEntity<CreditFundBean> entity) {
                        // Status 1 is success; otherwise onFail receives the entity.
                        if (entity.getStatus() == 1) {
                            listener.onSuccess(entity,"walletBonusDetails");
                        } else {
                            listener.onFail(entity,"walletBonusDetails");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // ApiSubscriber's own error handling runs before the listener is told.
                        super.onError(e);
                        listener.onFail(e, "walletBonusDetails");
                    }
                });
    }
}

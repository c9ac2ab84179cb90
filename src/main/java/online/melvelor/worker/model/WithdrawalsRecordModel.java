/*
 * Requests one page of withdrawal history through DataManager and reports it to a
 * WithdrawalsRecordContract.onGetData listener under the tag "withdrawHistory". The DataManager is
 * created in setListener, so that call must come first.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WithdrawHistoryBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WithdrawalsRecordContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsRecordModel {
    private DataManager manager;
    private WithdrawalsRecordContract.onGetData listener;

    public void setListener(WithdrawalsRecordContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*提现列表**/
    public Subscription withdrawHistory(Context context, int pageIndex, int pageSize) {
        return manager.withdrawHistory(pageIndex, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WithdrawHistoryBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WithdrawHistoryBean> app) {
                        // Every answer goes to onSuccess whatever its status, so the listener must
                        // check getStatus itself; only an error in the stream reaches onFail.
                        listener.onSuccess(app,"withdrawHistory");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "withdrawHistory");

                    }
                });
    }




}

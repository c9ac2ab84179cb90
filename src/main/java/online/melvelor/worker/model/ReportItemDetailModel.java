/*
 * Fetches item details for an order id through manager.outItemDetail1 and reports them to the
 * listener under the "outItemDetail" tag. The request runs on IO, and results arrive on the main
 * thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OutItemDetailBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ReportItemDetailContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportItemDetailModel {
    private DataManager manager;
    private ReportItemDetailContract.onGetData listener;

    /**
     * Call this before outItemDetail, because manager is created only here.
     */
    public void setListener(ReportItemDetailContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * orderId is a String here and is forwarded unchanged.
     */
    public Subscription outItemDetail(Context context, String orderId){
        return manager.outItemDetail1(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OutItemDetailBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<OutItemDetailBean> result) {
                        if(result.getStatus() == 1){
                            listener.onSuccess(result,"outItemDetail");
                        }else{
                            // A non-1 status passes the whole entity to onFail, while a transport
                            // error passes the Throwable under the same tag, so the listener must
                            // check which one it got.
                            listener.onFail(result,"outItemDetail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"outItemDetail");
                    }
                });
    }
}

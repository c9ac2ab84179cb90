/*
 * Requests one page of the frozen-amount details through DataManager and passes the response to
 * the listener set by setListener. The request runs on the RxJava IO scheduler and calls back on
 * the main thread. setListener must run first, because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.FreezingDetailsBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.FreezingDetailsContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 冻结详情逻辑层
 */
public class FreezingDetailsModel {
    private FreezingDetailsContract.onGetData listener;
    private DataManager manager;

    public void setListener(FreezingDetailsContract.onGetData listener){
        this.listener=listener;
        manager=new DataManager();
    }

    //查询冻结明细列表
    public Subscription freezeList(final Context context,int currentPage,int pageSize){
        // The caller chooses currentPage and pageSize, and they are forwarded unchanged.
        return manager.freezeList(currentPage,pageSize)
                .subscribeOn(Schedulers.io())//将请求发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                .subscribe(new ApiSubscriber<BaseEntity<FreezingDetailsBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<FreezingDetailsBean> baseEntity) {
                    // The status is not checked here. Every response, whatever its status, reaches
                    // onSuccess, so the listener must test getStatus itself.
                    listener.onSuccess(baseEntity,"freezeList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only thrown errors reach onFail, and they arrive as the Throwable under
                        // "freezeList".
                        listener.onFail(e,"freezeList");
                    }
                });
    }
    
}

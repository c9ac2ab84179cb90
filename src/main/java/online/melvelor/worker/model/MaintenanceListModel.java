/*
 * Forwards three contract requests, a paged contract list, a contract delete and contractYearList
 * for one id, and reports each to one listener with a tag naming the call. Calls run on the io
 * scheduler and deliver on the Android main thread. No status is checked: any non-null entity goes
 * to onSuccess, so the listener has to check the status itself. A null entity is turned into an
 * error and reported through onFail.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceBean;
import online.melvelor.worker.bean.contractYearListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceListContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceListModel {

    private MaintenanceListContract.onGetData listener;
    private DataManager manager;

    public void setListener(MaintenanceListContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * page, size, title and type are forwarded in that order, and the paging values are not
     * checked here.
     */
    public Subscription contractList(Context context, int page,int size,String title,int type ){
        return manager.contractList(page, size, title, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MaintenanceBean>>(context){
                    @Override
                    public void onNext(BaseEntity<MaintenanceBean> maintenanceBeanBaseEntity) {
                        // A null entity is routed to this subscriber's own onError with an empty
                        // Throwable, so the listener gets onFail with tag "contractList" instead
                        // of a null onSuccess.
                        if (maintenanceBeanBaseEntity == null){
                            onError(new Throwable());
                            return;
                        }
                        // Reached for any status value, including a server-side failure.
                        listener.onSuccess(maintenanceBeanBaseEntity,"contractList");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ApiSubscriber's handling runs before the listener hears of the failure.
                        super.onError(t);
                        listener.onFail(t,"contractList");
                    }
                });
    }

    public Subscription contracDel(Context context, int id ){
        return manager.contracDel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Same null check: the blank Throwable goes through onError, so
                        // ApiSubscriber also sees it.
                        if (baseEntity == null){
                            onError(new Throwable());
                            return;
                        }
                        listener.onSuccess(baseEntity,"contracDel");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"contracDel");
                    }
                });
    }

    /**
     * The listener receives the whole entity wrapping an ArrayList of contractYearListBean, not
     * the bare list.
     */
    public Subscription contractYearList(Context context, int id ){
        return manager.contractYearList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<contractYearListBean>>>(context){
                    @Override
                    public void onNext(BaseEntity<ArrayList<contractYearListBean>> baseEntity) {
                        if (baseEntity == null){
                            onError(new Throwable());
                            return;
                        }
                        listener.onSuccess(baseEntity,"contractYearList");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"contractYearList");
                    }
                });
    }
}

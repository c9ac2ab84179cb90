/*
 * Loads a list of ContractPreventBean items for an id and a time string and hands it to the
 * listener under tag "contractPrevent". The request runs on the io scheduler with results on the
 * Android main thread, and setListener must run first to create the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractPreventBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceContentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceContentModel {

    private MaintenanceContentContract.onGetData listener;
    private DataManager manager;

    public void setListener(MaintenanceContentContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription contractPrevent(Context context, int id, String time){
        return manager.contractPrevent(id,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<ContractPreventBean>>>(context){
                    @Override
                    public void onNext(BaseEntity<ArrayList<ContractPreventBean>> arrayListBaseEntity) {
                        if (arrayListBaseEntity.getStatus()==1){
                            // Unlike most requests, success passes only getData(), the unwrapped
                            // list, and failure passes the server's message text.
                            listener.onSuccess(arrayListBaseEntity.getData(),"contractPrevent");
                        }else {
                            listener.onFail(arrayListBaseEntity.getMsg(),"contractPrevent");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error reaches the listener with an empty message after
                        // ApiSubscriber's own handling, and the trace is printed afterwards.
                        listener.onFail("","contractPrevent");
                        t.printStackTrace();
                    }
                });
    }
}

/*
 * Loads a searchable catalog of AptitudesBean entries and submits two lists, abilities and
 * proficiencies, reporting each result to a SystemPlatformContract.onGetData listener. setListener
 * must run first to create the DataManager. Requests run on the io scheduler and deliver on the
 * Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SystemPlatformContract;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemPlatformModel {

    private SystemPlatformContract.onGetData listener;
    private DataManager manager;
    public void setListener(SystemPlatformContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }
    /**
     * Status 1 passes the whole result, with its ArrayList payload, to onSuccess under
     * "platformCatalog". Other statuses pass the result to onFail, and transport errors pass the
     * Throwable.
     */
    public Subscription platformCatalog(Context context,String keyword,int type) {
        return manager.platformCatalog(keyword, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AptitudesBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AptitudesBean>> baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult,"platformCatalog");
                        }else{
                            listener.onFail(baseResult,"platformCatalog");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"platformCatalog");
                    }
                });
    }

    public Subscription abilityAdd(Context content,ArrayList<String> abilityList,ArrayList<String> proficientList) {
        // merge subscribes to both requests at once and forwards each response as it arrives. So
        // onNext runs once per request, and the listener can get two "abilityAdd" callbacks, e.g.
        // onSuccess then onFail when only one status is 1. If either request errors, the merged
        // stream ends in onError and no further responses arrive.
        return Observable.merge(manager.abilityAdd(abilityList),manager.proficientAdd(proficientList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(content) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult,"abilityAdd");
                        }else{
                            listener.onFail(baseResult,"abilityAdd");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"abilityAdd");
                    }
                });
    }
}

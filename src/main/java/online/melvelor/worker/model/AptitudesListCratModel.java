/*
 * Saves the worker's chosen abilities and proficiencies by sending two add requests at once and
 * merging their results into one stream. setListener must be called first, because it creates the
 * DataManager. Both requests report under the single tag "abilityAdd".
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AptitudesListCartContract;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AptitudesListCratModel {
    private DataManager manager;
    private AptitudesListCartContract.onGetData listener;
    public void setListener(AptitudesListCartContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
    /**
     * The two id lists go to separate requests: abilityIds to the ability add call and
     * proficientIds to the proficient add call.
     */
    public Subscription abilityAdd(Context context, ArrayList<String> abilityIds,ArrayList<String> proficientIds) {
        Observable<BaseEntity> abilityAddObservable = manager.abilityAdd(abilityIds);
        Observable<BaseEntity> proficientAddObservable = manager.proficientAdd(proficientIds);
        // merge subscribes to both sources and passes on items in the order they arrive. The
        // listener can therefore get one callback for each response, in either order. If either
        // source fails, the merged stream ends with a single onError, and results that come later
        // are dropped.
        Observable<BaseEntity> merge = Observable.merge(abilityAddObservable, proficientAddObservable);
        return merge.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity objectBaseEntity) {
                        // Each response is checked on its own. One add can succeed while the other
                        // fails, giving one onSuccess and one onFail.
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "abilityAdd");

                        } else {
                            listener.onFail(objectBaseEntity, "abilityAdd");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passes the Throwable itself, unlike the failed-status branch, which
                        // passes the response entity.
                        listener.onFail(e, "abilityAdd");
                    }
                });

    }

}

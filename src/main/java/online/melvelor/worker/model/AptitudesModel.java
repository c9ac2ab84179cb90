/*
 * Lists the worker's abilities page by page and deletes single abilities or proficiencies. Every
 * method sends its request through the DataManager that setListener creates, so setListener must
 * be called first. Requests run on the IO scheduler and their callbacks come on the main thread. A
 * status of 1 calls onSuccess with the whole response entity. Any other status calls onFail with
 * that entity, and a transport error calls onFail with the Throwable. Each call carries a tag
 * string that tells the listener which request it came from.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AbilityListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AptitudesContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AptitudesModel {
    private DataManager manager;
    private AptitudesContract.onGetData listener;

    public void setListener(AptitudesContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * page, pageSize and name are passed to the server unchanged; there is no range checking here.
     */
    public Subscription abilityList(Context context, int page, int pageSize, String name) {
        return manager.abilityList(page, pageSize, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<AbilityListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<AbilityListBean> objectBaseEntity) {
                        // The whole entity is forwarded, so the listener unwraps the
                        // AbilityListBean itself.
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "abilityList");

                        } else {
                            listener.onFail(objectBaseEntity, "abilityList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "abilityList");
                    }
                });
    }

    /**
     * Deletes one ability by id and reports under the tag "abilityDel".
     */
    public Subscription abilityDel(Context context, int id) {
        return manager.abilityDel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "abilityDel");

                        } else {
                            listener.onFail(objectBaseEntity, "abilityDel");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "abilityDel");
                    }
                });
    }
    /**
     * Deletes one proficiency by id. It reports under the same "abilityDel" tag as abilityDel, so
     * the listener handles both results in the same branch.
     */
    public Subscription proficientDel(Context context, int id){
        return manager.proficientDel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "abilityDel");

                        } else {
                            listener.onFail(objectBaseEntity, "abilityDel");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "abilityDel");
                    }
                });
    }
}

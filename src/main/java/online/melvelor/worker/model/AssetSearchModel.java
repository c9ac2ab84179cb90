/*
 * Runs three asset searches, for catalogs, components and systems, and returns each result to a
 * listener. All three take the same filter set and send it unchanged to the matching DataManager
 * call. setListener must be called first, because it creates the DataManager. Each request runs on
 * the IO scheduler and calls back on the main thread. Status 1 calls onSuccess with the full
 * entity, and any other status calls onFail with it. A transport error calls onFail with the
 * Throwable. The tag equals the method name, so one listener can tell the three searches apart.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.SearchCatalogBean;
import online.melvelor.worker.bean.SearchSystemBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AssetSearchContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetSearchModel {
    private DataManager manager;
    private AssetSearchContract.onGetData listener;

    public void setListener(AssetSearchContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }





    /**
     * attributeElementQuery is one String holding the attribute filter, and orderBy is an integer
     * sort option. Both are passed on as they are, with no checking.
     */
    public Subscription searchCatalog(Context context, String name, int companyId, int typeId, String attributeElementQuery, int orderBy) {
        return manager.searchCatalog(name,companyId,typeId,attributeElementQuery,orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<SearchCatalogBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<SearchCatalogBean> objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "searchCatalog");
                        } else {
                            listener.onFail(objectBaseEntity, "searchCatalog");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "searchCatalog");
                    }
                });
    }

    /**
     * Uses the same response type, SearchCatalogBean, as searchCatalog, so component and catalog
     * results are read the same way. Only the tag "searchComponent" tells them apart.
     */
    public Subscription searchComponent(Context context, String name, int companyId, int typeId, String attributeElementQuery, int orderBy ) {
        return manager.searchComponent(name,companyId,typeId,attributeElementQuery,orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<SearchCatalogBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<SearchCatalogBean> objectBaseEntity) {
                        // The listener gets the whole entity and not only the data, so it can
                        // still read the status and message.
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "searchComponent");
                        } else {
                            listener.onFail(objectBaseEntity, "searchComponent");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "searchComponent");
                    }
                });
    }

    /**
     * Parses into SearchSystemBean, unlike the other two searches, and reports under the tag
     * "searchSystem".
     */
    public Subscription searchSystem(Context context, String name, int companyId, int typeId, String attributeElementQuery, int orderBy ) {
        return manager.searchSystem(name,companyId,typeId,attributeElementQuery,orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<SearchSystemBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<SearchSystemBean> objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 1) {
                            listener.onSuccess(objectBaseEntity, "searchSystem");
                        } else {
                            listener.onFail(objectBaseEntity, "searchSystem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener gets the Throwable after the base ApiSubscriber handling
                        // has run.
                        super.onError(e);
                        listener.onFail(e, "searchSystem");
                    }
                });
    }
}

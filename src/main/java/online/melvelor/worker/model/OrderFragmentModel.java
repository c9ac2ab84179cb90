/*
 * Fetches the home-screen sections through one `getImageBeans` request. Each emitted payload that
 * is a non-empty `ArrayList` is forwarded to the listener, tagged with the simple class name of
 * its first element, for five known bean types. Payloads that are null, not an `ArrayList`, empty,
 * or of any other element type produce no callback. There is no `onError` override, so failures go
 * only to `ApiSubscriber`'s own handling.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.IndexBalanceBean;
import online.melvelor.worker.bean.IndexBannerBean;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.bean.IndexJobsBean;
import online.melvelor.worker.bean.IndexMarketBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OrderFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFragmentModel {
    private OrderFragmentContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    /**
     * Must run before `getData`, since it creates the `DataManager`.
     */
    public void setListener(OrderFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Each emission is handled on its own, so one subscription can feed several sections, each
     * under its own tag.
     */
    public Subscription getData(Context context) {
        return manager.getImageBeans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // A null payload ends handling without any callback to the listener.
                        if (baseEntity.getData() == null) {
                            return;
                        }
                        // A payload that is not an `ArrayList` falls through with no callback.
                        if (baseEntity.getData() instanceof ArrayList) {
                            // This reads the first element to find out the list's content type, so
                            // an empty list is skipped first.
                            if (((ArrayList) baseEntity.getData()).isEmpty()) {
                                return;
                            }
                            // Only index 0 is inspected; the remaining elements are assumed to
                            // share its type.
                            Object o = ((ArrayList) baseEntity.getData()).get(0);
                            if (o instanceof IndexBannerBean) {
                                // Every branch keeps the payload as a list.
                                ArrayList<IndexBannerBean> data = (ArrayList<IndexBannerBean>) baseEntity.getData();
                                listener.onSuccess(data, "IndexBannerBean");
                            } else if (o instanceof IndexIconBean) {
                                ArrayList<IndexIconBean> data = (ArrayList<IndexIconBean>) baseEntity.getData();
                                listener.onSuccess(data, "IndexIconBean");
                            } else if (o instanceof IndexBalanceBean) {
                                ArrayList<IndexBalanceBean> data = (ArrayList<IndexBalanceBean>) baseEntity.getData();
                                listener.onSuccess(data, "IndexBalanceBean");
                            } else if (o instanceof IndexMarketBean) {
                                ArrayList<IndexMarketBean> data = (ArrayList<IndexMarketBean>) baseEntity.getData();
                                // Tags repeat the bean class names, so renaming a tag also means
                                // changing the listener's matching on it.
                                listener.onSuccess(data, "IndexMarketBean");
                            } else if (o instanceof IndexJobsBean) {
                                ArrayList<IndexJobsBean> data = (ArrayList<IndexJobsBean>) baseEntity.getData();
                                // An element of any type not listed above results in no callback.
                                listener.onSuccess(data, "IndexJobsBean");
                            }
                        }
                    }
                });
    }

}

/*
 * Feeds the main order screen. `getData` splits home-screen payloads by the bean type of their
 * first element, exactly as the separate order fragment model does. Three further calls fetch the
 * order list, the worker index and the worker list count. Each response is checked for status 1,
 * then sent to the listener as success or failure under its own tag. `setListener` must run first,
 * since it creates the `DataManager`.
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
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.bean.OrderWorkerIndexBean;
import online.melvelor.worker.bean.WorkerListCountBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OrderMainFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderMainFragmentModel {
    private OrderMainFragmentContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    /**
     * Stores the callback target and creates the `DataManager`, which every request method uses.
     */
    public void setListener(OrderMainFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription getData(Context context) {
        // Nothing is reported for null, non-list or empty payloads, and there is no `onError`
        // override, so stream failures reach only `ApiSubscriber`.
        return manager.getImageBeans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // A null payload gives no callback to the listener.
                        if (baseEntity.getData() == null) {
                            return;
                        }
                        if (baseEntity.getData() instanceof ArrayList) {
                            // The content type is taken from the first element, so an empty list
                            // is skipped first.
                            if (((ArrayList) baseEntity.getData()).isEmpty()) {
                                return;
                            }
                            // Only the first element is examined when choosing the type.
                            Object o = ((ArrayList) baseEntity.getData()).get(0);
                            if (o instanceof IndexBannerBean) {
                                // Each branch passes the list on as it is, typed by the bean
                                // type of its first element.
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
                                listener.onSuccess(data, "IndexMarketBean");
                            } else if (o instanceof IndexJobsBean) {
                                ArrayList<IndexJobsBean> data = (ArrayList<IndexJobsBean>) baseEntity.getData();
                                // Lists whose first element matches none of the five types are
                                // dropped silently.
                                listener.onSuccess(data, "IndexJobsBean");
                            }
                        }
                    }
                });
    }


    /**
     * Every filter argument is passed straight through, in order, with `pageIndex` choosing the
     * page. The final argument to `DataManager.orderList` is always `false` here.
     */
    public Subscription orderList(Context context, String searchType, String kw, boolean desc, String sortField, String customDate, int pageIndex) {
        return manager.orderList(searchType, kw, desc, sortField, customDate, pageIndex, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<OrderListBean>>(context) {
            @Override
            public void onNext(BaseEntity<OrderListBean> orderListBeanBaseEntity) {
                // A status of 1 means success, and the full envelope goes to the listener;
                // otherwise the same envelope is passed as a failure.
                if (orderListBeanBaseEntity.getStatus() == 1) {
                    listener.onSuccess(orderListBeanBaseEntity, "orderList");
                } else {
                    listener.onFail(orderListBeanBaseEntity, "orderList");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, then the listener gets the
                // `Throwable` under the tag "orderList".
                super.onError(e);
                listener.onFail(e, "orderList");
            }
        });
    }

    /**
     * Takes no parameters besides the Context; the result is reported under "orderWorkerIndex".
     */
    public Subscription orderWorkerIndex(Context context) {
        return manager.orderWorkerIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<OrderWorkerIndexBean>>(context) {
            @Override
            public void onNext(BaseEntity<OrderWorkerIndexBean> orderWorkerIndexBeanBaseEntity) {
                if (orderWorkerIndexBeanBaseEntity.getStatus() == 1) {
                    listener.onSuccess(orderWorkerIndexBeanBaseEntity, "orderWorkerIndex");
                } else {
                    listener.onFail(orderWorkerIndexBeanBaseEntity, "orderWorkerIndex");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e, "orderWorkerIndex");
            }
        });
    }

    /**
     * Reports the count envelope under "workerListCount", with the same status-1 rule and error
     * order as the two methods above.
     */
    public Subscription workerListCount(Context context) {
        return manager.workerListCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<WorkerListCountBean>>(context) {
            @Override
            public void onNext(BaseEntity<WorkerListCountBean> workerListCountBeanBaseEntity) {
                if (workerListCountBeanBaseEntity.getStatus() == 1) {
                    listener.onSuccess(workerListCountBeanBaseEntity, "workerListCount");
                } else {
                    listener.onFail(workerListCountBeanBaseEntity, "workerListCount");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e, "workerListCount");
            }
        });
    }
}

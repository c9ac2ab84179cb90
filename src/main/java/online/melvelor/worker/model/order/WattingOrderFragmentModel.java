/*
 * Serves the waiting-order fragment with three requests: the endingList orders for a state value
 * and two calls for user information. All of them run on the IO scheduler and report to the
 * listener on the Android main thread with a tag string. setListener must be called first, since
 * it creates the DataManager. getUserInfo and workerInformation report under the same tag, so the
 * listener handles their results the same way.
 */
package online.melvelor.worker.model.order;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.bean.WorkerIndex;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.order.WattingOrderFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WattingOrderFragmentModel {
    private DataManager manager;
    private WattingOrderFragmentContract.onGetData listener;
    private UserBean userBean;

    /**
     * Replaces the listener and builds a new DataManager each time.
     */
    public void setListener(final WattingOrderFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Same flow as WaitingOrderModel.endingList: status 1 goes to onSuccess, and anything else
     * sends the entity to onFail.
     */
    public Subscription endingList(Context context, int state) {
        return manager.endingList(state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderListBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<OrderListBean> orderListBeanBaseEntity) {
                        if (orderListBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(orderListBeanBaseEntity, "endingList");
                        } else {
                            listener.onFail(orderListBeanBaseEntity, "endingList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "endingList");
                    }
                });
    }

    /**
     * Builds its subscriber without a Context, and tags every result getUserInfo.
     */
    public Subscription getUserInfo() {
        return manager.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WorkerIndex>>() {
                    @Override
                    public void onNext(BaseEntity<WorkerIndex> workerIndexBaseEntity) {
                        if (workerIndexBaseEntity.getStatus() == 1) {
                            listener.onSuccess(workerIndexBaseEntity, "getUserInfo");
                        } else {
                            listener.onFail(workerIndexBaseEntity, "getUserInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passes the exception itself to onFail, so the listener must accept
                        // either a Throwable or an entity for this tag.
                        listener.onFail(e, "getUserInfo");
                    }
                });
    }

    public Subscription workerInformation() {
        // Calls a different DataManager method but produces the same WorkerIndex entity type.
        return manager.workerInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<WorkerIndex>>() {
                    @Override
                    public void onNext(BaseEntity<WorkerIndex> workerIndexBaseEntity) {
                        if (workerIndexBaseEntity.getStatus() == 1) {
                            // Uses the getUserInfo tag, like the method above, so a listener that
                            // switches on the tag cannot tell which request answered.
                            listener.onSuccess(workerIndexBaseEntity, "getUserInfo");
                        } else {
                            listener.onFail(workerIndexBaseEntity, "getUserInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getUserInfo");
                    }
                });
    }

}

/*
 * Wraps the order-detail server calls for one screen. Each public method subscribes to a
 * `DataManager` observable on the IO scheduler and delivers results on the Android main thread. It
 * then reports to the single listener with a string tag naming the call, and returns the
 * `Subscription` so the caller can unsubscribe. `setListener` must run before any other method,
 * because it is the only place `manager` is created. `getData` merges three requests into one flat
 * display list. Every other method treats a status of 1 as success and any other status, or a
 * stream error, as failure.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.OrderDetailBean;
import online.melvelor.worker.bean.OrderDetailsAllBean;
import online.melvelor.worker.bean.SelectedWorkersBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OrderDetailContract;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailModel {

    /**
     * Created in `setListener`, not at construction; until then every request method would
     * dereference null.
     */
    private DataManager manager;
    /**
     * Receives every outcome from this class; the second argument to `onSuccess` and `onFail` is
     * the tag that tells the listener which call answered.
     */
    private OrderDetailContract.onGetData listener;

    public void setListener(OrderDetailContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Merges the order detail, the order content (which takes the caller's location) and the
     * selected workers. `merge` emits each response as it arrives, in no fixed order, so `onNext`
     * sorts them by payload type. `merge` completes only after all three sources complete. If any
     * source errors, `onError` runs instead and `onCompleted` never does, so no partial result
     * reaches the listener.
     */
    public Subscription getData(final Context context, int id, double latitude, double longitude) {
        // A fresh holder is made on each call and captured by the subscriber, so overlapping calls
        // never share results.
        final OrderDetailsAllBean orderDetailsAllBean = new OrderDetailsAllBean();
        return Observable.merge(manager.orderDetail(id), manager.orderContent1(id, latitude, longitude), manager.selectedWorkers(id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    // The three fields start as empty objects, so `onCompleted` still has
                    // something to store when a response's data matches none of the checked types,
                    // or is null.
                    private ArrayList<OrderDetailBean> list = new ArrayList<>();
                    private SelectedWorkersBean workersBean = new SelectedWorkersBean();
                    private OrderContentBean contentBean = new OrderContentBean();

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        orderDetailsAllBean.setContentBean(contentBean);
                        orderDetailsAllBean.setWorkersBean(workersBean);
                        orderDetailsAllBean.setOrderDetail(list);

                        // The flat list is built as the content bean, then repairers, then
                        // inspectors, then order-detail nodes. Each recorded position is the list
                        // size just before its section is added, which is the index of that
                        // section's first item. Example: with 2 repairers, 1 inspector and 3
                        // nodes, `repairorsPosition` is 1, `inspectorsPosition` is 3,
                        // `nodePosition` is 4, and the list holds 7 items. Reordering these lines
                        // shifts every recorded position.
                        ArrayList<Object> orderDetails = new ArrayList<>();
                        orderDetailsAllBean.setCompanyWorker(contentBean.isCompanyWorker());
                        orderDetails.add(contentBean);
                        orderDetailsAllBean.setRepairorsPosition(orderDetails.size());
                        orderDetails.addAll(workersBean.getListRepairors());
                        orderDetailsAllBean.setInspectorsPosition(orderDetails.size());
                        orderDetails.addAll(workersBean.getListInspectors());
                        orderDetailsAllBean.setNodePosition(orderDetails.size());
                        orderDetails.addAll(list);
                        orderDetailsAllBean.setOrderDetails(orderDetails);
                        // Success carries the whole holder, which has both the separate beans and
                        // the flat list with its section offsets.
                        listener.onSuccess(orderDetailsAllBean, "getData");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Object data = baseEntity.getData();
                        // Payloads are told apart only by runtime type. Any `List` payload is
                        // taken to be the order-detail nodes, and a later response of the same
                        // type replaces an earlier one.
                        if (data instanceof OrderContentBean) {
                            contentBean = (OrderContentBean) data;
                        } else if (data instanceof SelectedWorkersBean) {
                            workersBean = (SelectedWorkersBean) data;
                        } else if (data instanceof List<?>) {
                            list = (ArrayList<OrderDetailBean>) data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the listener here, while most other
                        // methods in this class notify the listener first.
                        super.onError(e);
                        listener.onFail(e, "getData");
                    }
                });
    }

    /**
     * On success the caller's `userType` is written onto the returned bean before the whole
     * envelope goes to the listener.
     */
    public Subscription chatTarget(Context context, int id, String userType) {
        return manager.chatTarget(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> chatTargetBeanBaseEntity) {
                        // Every response is logged as JSON at error level before its status is
                        // checked.
                        Log.e("chatTarget", new Gson().toJson(chatTargetBeanBaseEntity));
                        // A status of 1 counts as success in every method here; failure passes the
                        // whole envelope, so the listener can read its message.
                        if (chatTargetBeanBaseEntity.getStatus() == 1) {
                            chatTargetBeanBaseEntity.getData().setUserType(userType);
                            listener.onSuccess(chatTargetBeanBaseEntity, "chatTarget");
                        } else {
                            listener.onFail(chatTargetBeanBaseEntity, "chatTarget");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener hears of the error before the base subscriber handles it.
                        listener.onFail(e, "chatTarget");
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends both the order id and `cid`; success and failure both pass the raw envelope under the
     * tag "delCorWorker".
     */
    public Subscription delCorWorker(Context context, int id, int cid) {
        return manager.delCorWorker(id, cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("delCorWorker", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "delCorWorker");
                        } else {
                            listener.onFail(baseEntity, "delCorWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "delCorWorker");
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes only the order id; the tag "detectBegin" is used for success, server-side failure and
     * stream error alike.
     */
    public Subscription detectBegin(Context context, int id) {
        return manager.detectBegin(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("detectBegin", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "detectBegin");
                        } else {
                            listener.onFail(baseEntity, "detectBegin");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "detectBegin");
                        super.onError(e);
                    }
                });
    }

    /**
     * Passes the caller's latitude and longitude with the order id.
     */
    public Subscription departure(Context context, int id, double latitude, double longitude) {
        return manager.departure(id, latitude, longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("departure", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "departure");
                        } else {
                            listener.onFail(baseEntity, "departure");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "departure");
                        super.onError(e);
                    }
                });
    }

    /**
     * Same status handling as the other single-request methods, tagged "copyWorker".
     */
    public Subscription copyWorker(Context context, int id) {
        return manager.copyWorker(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("copyWorker", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "copyWorker");
                        } else {
                            listener.onFail(baseEntity, "copyWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "copyWorker");
                        super.onError(e);
                    }
                });
    }

    /**
     * The boolean `status` parameter is request data sent to the server; it is unrelated to the
     * response status checked in `onNext`.
     */
    public Subscription workerApply(Context context, int id, String remark, boolean status) {
        return manager.workerApply(id, remark, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("workerApply", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "workerApply");
                        } else {
                            listener.onFail(baseEntity, "workerApply");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "workerApply");
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes only the order id and reports under the tag "corWorkerBegin".
     */
    public Subscription corWorkerBegin(Context context, int id) {
        return manager.corWorkerBegin(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("corWorkerBegin", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "corWorkerBegin");
                        } else {
                            listener.onFail(baseEntity, "corWorkerBegin");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "corWorkerBegin");
                        super.onError(e);
                    }
                });
    }


    /**
     * The payload types here differ from most methods in this class. Success passes only the
     * unwrapped `ImGroupBean`, and server failure passes the message string. A stream error passes
     * an empty string and also prints the stack trace.
     */
    public Subscription createGroup(Context context, int orderId, int type, String username, int mineId, String mineName) {
        return manager.createGroup(orderId, type, username, mineId, mineName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ImGroupBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ImGroupBean> imGroupBeanBaseEntity) {
                        // The log tag is the only non-English string in the class; it is used just
                        // for this log call.
                        Log.e("创建群组", new Gson().toJson(imGroupBeanBaseEntity));
                        if (imGroupBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(imGroupBeanBaseEntity.getData(), "createGroup");
                        } else {
                            listener.onFail(imGroupBeanBaseEntity.getMsg(), "createGroup");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("", "createGroup");
                        e.printStackTrace();
                    }
                });
    }


    /**
     * The base subscriber is built without a Context, so no Context is needed here. Success passes
     * the envelope, and server failure passes only its message.
     */
    public Subscription isLockout(int id) {
        return manager.isLockout(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>() {
                    @Override
                    public void onNext(BaseEntity<UserLockout> userLockoutBaseEntity) {
                        if (userLockoutBaseEntity.getStatus() == 1) {
                            listener.onSuccess(userLockoutBaseEntity, "isLockout");
                        } else {
                            listener.onFail(userLockoutBaseEntity.getMsg(), "isLockout");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error reaches the listener as an empty string, so the listener
                        // cannot tell it from an empty server message.
                        listener.onFail("", "isLockout");
                    }
                });
    }

    /**
     * Sends the username with the id and reports the raw envelope under "rewardChatSignUp".
     */
    public Subscription rewardChatSignUp(Context context, String username, int id) {
        return manager.rewardChatSignUp(username, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.e("rewardChatSignUp", new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "rewardChatSignUp");
                        } else {
                            listener.onFail(baseEntity, "rewardChatSignUp");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "rewardChatSignUp");
                        super.onError(e);
                    }
                });
    }
}

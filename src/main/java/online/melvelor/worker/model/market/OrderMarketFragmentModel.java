/*
 * Wraps the DataManager calls for the order market screen: the paged market list, creating an IM
 * group for an order, loading a chat target, the current user, and the lockout state of an order.
 * Every call runs on the IO scheduler and reports to the listener on the Android main thread,
 * tagging each result with the request name. setListener has to run first, since it creates the
 * DataManager. Status 1 counts as success, but getUser and isLockout give no callback at all on
 * any other status.
 */
package online.melvelor.worker.model.market;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.MarketBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.market.OrderMarketFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderMarketFragmentModel {
    private DataManager manager;
    private OrderMarketFragmentContract.onGetData listener;

    /**
     * Stores the listener and builds a new DataManager each time it is called.
     */
    public void setListener(final OrderMarketFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*
   市场
   */
    public Subscription marketList(Context context, int page, int step, int sort, double
            latitude, double longitude) {
        // Passes the page, step, sort and coordinates through unchanged, so the caller decides
        // their values.
        return manager.orderMarketList(page, step, sort, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MarketBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<MarketBean> marketBeanBaseEntity) {
                        Log.e("市场列表", new Gson().toJson(marketBeanBaseEntity));
                        if (marketBeanBaseEntity.getStatus() == 1) {
                            // Unwraps two levels: the entity's data is a MarketBean, and that
                            // bean's own data is what reaches the listener, not the wrapper.
                            listener.onSuccess(marketBeanBaseEntity.getData().getData(), "marketList");
                        } else {
                            listener.onFail(marketBeanBaseEntity.getMsg(), "marketList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "marketList");
                        e.printStackTrace();
                    }
                });
    }

    public Subscription createGroup(Context context, int orderId, int grouptype, String groupid, int memberId, String membertype) {
        // Sends the order, the group type, the group id and a single member with its type. On
        // status 1 the listener gets the ImGroupBean itself.
        return manager.createGroup(orderId, grouptype, groupid, memberId, membertype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ImGroupBean>>() {
                    @Override
                    public void onNext(BaseEntity<ImGroupBean> stringBaseEntity) {
                        Log.e("创建群组", new Gson().toJson(stringBaseEntity));
                        if (stringBaseEntity.getStatus() == 1) {
                            listener.onSuccess(stringBaseEntity.getData(), "createGroup");
                        } else {
                            listener.onFail(stringBaseEntity.getMsg(), "createGroup");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request reports an empty string, not the exception, so the
                        // listener cannot tell the cause from this callback.
                        listener.onFail("", "createGroup");
                        e.printStackTrace();
                    }
                });
    }

    /*
    获取聊天对象信息
     */
    public Subscription chatTarget(Context context, final int id, final String workerType) {
        return manager.chatTarget(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> chatTargetBeanBaseEntity) {
                        Log.e("chatTarget", new Gson().toJson(chatTargetBeanBaseEntity));
                        if (chatTargetBeanBaseEntity.getStatus() == 1) {
                            // Writes the caller's workerType into the returned bean before handing
                            // it on, so the listener receives the bean already marked with that
                            // type.
                            chatTargetBeanBaseEntity.getData().setUserType(workerType);
                            listener.onSuccess(chatTargetBeanBaseEntity.getData(), "chatTarget");
                        } else {
                            listener.onFail(chatTargetBeanBaseEntity.getMsg(), "chatTarget");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "chatTarget");

                    }
                });
    }

    public Subscription getUser(Context context) {
        return manager.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserInfoBean> userInfoBeanBaseEntity) {
                        // Only status 1 produces a callback. Any other status calls neither
                        // onSuccess nor onFail, so a caller of getUser cannot count on hearing
                        // back.
                        if (userInfoBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(userInfoBeanBaseEntity, "getUser");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("", "getUser");
                    }
                });
    }

    /**
     * Checks the lockout state for one order. As in getUser, a status other than 1 is dropped, and
     * a network error reports an empty string.
     */
    public Subscription isLockout(Context baseActivity, int orderId) {
        return manager.isLockout(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>(baseActivity) {
                    @Override
                    public void onNext(BaseEntity<UserLockout> userLockoutBaseEntity) {
                        if (userLockoutBaseEntity.getStatus() == 1) {
                            listener.onSuccess(userLockoutBaseEntity, "isLockout");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("", "isLockout");
                    }
                });
    }
}

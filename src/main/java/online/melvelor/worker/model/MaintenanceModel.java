/*
 * Wraps contract and region requests for the maintenance contract screen. Each public method asks
 * the DataManager for an RxJava Observable, runs the request on the IO scheduler and delivers the
 * result on the Android main thread. The result goes to the listener given to setListener, tagged
 * with a string naming the request. setListener must run first, because it is the only place the
 * manager is created, and a request method called before it fails on the null manager. Each method
 * returns the Subscription so the caller can unsubscribe when the screen goes away.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.UserGetRegionesBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @details   合同逻辑层
 */

public class MaintenanceModel {
    /**
     * Created fresh on every setListener call, so a second call replaces both the listener and the
     * manager.
     */
    private DataManager manager;
    /**
     * Receives every outcome of this model; the second argument of onSuccess and onFail is the tag
     * the caller uses to tell requests apart.
     */
    private MaintenanceContract.onGetData listener;

    public void setListener(MaintenanceContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 创建保养合同
     * @param context
     * @param contractNo
     * @param title
     * @param periodType
     * @param periodCount
     * @param expiryDays
     * @param contractBeginTimestamp
     * @param contractEndTimestamp
     * @param address
     * @param remark
     * @return
     */
    public Subscription contractCreate(Context context, String contractNo,
                                                   String title, int periodType,
                                                   int periodCount, int expiryDays,
                                                   String contractBeginTimestamp,
                                                   String contractEndTimestamp,
                                                   String address,
                                                   String remark,
                                                   String pictures,
                                            double longitude, double latitude){
        // The parameters reach the manager in the order received; the dates travel as strings and
        // the pictures as one string.
        return manager.contractCreate(contractNo, title, periodType, periodCount, expiryDays,
                contractBeginTimestamp, contractEndTimestamp, address, remark,
                pictures, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        // A null response is routed through this subscriber's own onError, so the
                        // listener sees it as a failure under the same tag rather than receiving
                        // null.
                        if (entity == null){
                            onError(new Throwable());
                            return;
                        }

                        // Create and edit both report under "contractList", so a listener that
                        // serves both cannot tell from the tag which one finished.
                        listener.onSuccess(entity, "contractList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ApiSubscriber handling runs before the listener is told of the
                        // failure.
                        super.onError(e);
                        listener.onFail(e, "contractList");
                    }
                });
    }
    /**
     * 编辑保养合同
     * @param context
     * @param contractNo
     * @param title
     * @param periodType
     * @param periodCount
     * @param expiryDays
     * @param contractBeginTimestamp
     * @param contractEndTimestamp
     * @param address
     * @param remark
     * @return
     */
    public Subscription contractEdit(Context context, String contractNo,
                                    String title, int periodType,
                                    int periodCount, int expiryDays,
                                    String contractBeginTimestamp,
                                    String contractEndTimestamp,
                                    String address,
                                    String remark,
                                    int id,
                                     String pictures,
                                     double longitude, double latitude){
        // Same request as creation plus the id of the contract being edited, placed after remark.
        return manager.contractEdit(contractNo, title, periodType, periodCount, expiryDays,
                contractBeginTimestamp, contractEndTimestamp, address, remark,
                id, pictures, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity == null){
                            onError(new Throwable());
                            return;
                        }

                        listener.onSuccess(entity, "contractList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractList");
                    }
                });
    }
    /**
     * 保养合同详情
     * @param context
     * @param contractId
     * @return
     */
    public Subscription contractDetail(Context context, int contractId){
        // Loads one contract by id; on success the listener gets the whole BaseEntity wrapping a
        // ContractDetailBean, not the bean alone.
        return manager.contractDetail(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ContractDetailBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ContractDetailBean> entity) {
                        if (entity == null){
                            onError(new Throwable());
                            return;
                        }

                        listener.onSuccess(entity, "contractDetail");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractDetail");
                    }
                });
    }

    /**
     * Fetches regions under the given parent id; here success is judged by the response status
     * instead of a null check.
     */
    public Subscription userGetRegiones(Context context, String pId){
        return manager.userGetRegiones(pId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<UserGetRegionesBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<UserGetRegionesBean>> entity) {
                        // Status 1 counts as success; any other status hands the entity itself to
                        // onFail, so onFail can receive either a BaseEntity or a Throwable for
                        // this tag.
                        if (entity.getStatus() == 1){
                            listener.onSuccess(entity, "userGetRegiones");
                        } else {
                            listener.onFail(entity, "userGetRegiones");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing errors arrive here as a Throwable, after the base
                        // handler has run.
                        listener.onFail(e, "userGetRegiones");
                    }
                });
    }



}

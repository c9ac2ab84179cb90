/*
 * Backs the order list fragment: orderList pages through work orders filtered by a status string,
 * and scheduleDel deletes one order by id. Both run the request on the IO scheduler, switch to the
 * main thread and log the whole response as JSON. They then report to the listener set by
 * setListener, which must be called first because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceOrderChildFragmentContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceOrderChildFragmentModel {
    private DataManager manager;
    private MaintenanceOrderChildFragmentContract.onGetData listener;

    public void setListener(MaintenanceOrderChildFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 工单列表
     * @param context
     * @param status  0-全部（不传），1.未确认(待接单) 2 未派工、3 作业中 4.已申请转派
     * 5 转派 6 挂起 8 已挂起 9 已关闭 10 已完成
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Subscription orderList(Context context, String status, int pageNo, int pageSize){
        // The status is passed through as a string; per the doc comment, 0 stands for all statuses
        // and is expressed by not sending a value.
        return manager.orderList(status,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderMaintenanceListBean>>(context){
                    @Override
                    public void onNext(BaseEntity<OrderMaintenanceListBean> entity) {
                        // Serialises the entire response with Gson at error level on every call,
                        // including the full page of orders.
                        Log.e("orderList",new Gson().toJson(entity));
                        // Only status 1 is success; any other status passes the entity, not a
                        // Throwable, to onFail.
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"orderList");
                        }else {
                            listener.onFail(entity,"orderList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the listener is told before the base ApiSubscriber handling runs,
                        // the reverse of the order in MaintenanceModel.
                        listener.onFail(e,"orderList");
                        super.onError(e);
                    }
                });
    }
    /**
     * 删除工单
     * @param context
     * @param id  保养单ID
     * @return
     */
    public Subscription scheduleDel(Context context, int id){
        return manager.scheduleDel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Logs under the "orderList" tag even though this is the delete request.
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"scheduleDel");
                        }else {
                            listener.onFail(entity,"scheduleDel");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"scheduleDel");
                        super.onError(e);
                    }
                });
    }
}

/*
 * Serves the screen for choosing partners on a maintenance order. It lists orders, lists the
 * partner companies and coordinating workers that can be chosen for an order, assigns the chosen
 * workers, and checks whether a user is locked out. Each method sends its request through the
 * DataManager on the IO scheduler, returns the Subscription and reports on the main thread to the
 * listener given to setListener. setListener must be called first because it also builds the
 * manager. Results are told apart by the tag string passed with each callback.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceParterActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceParterActivityModel {
    private DataManager manager;
    private MaintenanceParterActivityContract.onGetData listener;

    public void setListener(MaintenanceParterActivityContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 工单列表
     * @param context
     * @param status   0-全部（不传），1.未确认(待接单) 2 未派工、3 作业中
     * @param page
     * @param limit
     * @return
     */
    public Subscription orderList(Context context, String status, int page, int limit){
        // Unlike the other methods here, every response from this call goes to onSuccess whatever
        // its status; only thrown errors reach onFail.
        return manager.orderList(status,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderMaintenanceListBean>>(context){
                    @Override
                    public void onNext(BaseEntity<OrderMaintenanceListBean> entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        listener.onSuccess(entity,"orderList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told before the base ApiSubscriber handling runs.
                        listener.onFail(e,"orderList");
                        super.onError(e);
                    }
                });
    }
    /**
     * 选择合作单位的列表
     * @param context
     * @param scheduleId   保养工单id
     * @return
     */
    public Subscription selectableListOfWorkerCompany(Context context, String scheduleId){
        // Lists the partner companies selectable for one order; the schedule id is passed as a
        // string here.
        return manager.selectableListOfWorkerCompany(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<MaintenanceParterListBean>>>(context){
                    @Override
                    public void onNext(BaseEntity<ArrayList<MaintenanceParterListBean>> entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        // Status 1 passes the entity with its list to onSuccess; any other status
                        // passes the entity to onFail.
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"selectableListOfWorkerCompany");
                        }else {
                            listener.onFail(entity,"selectableListOfWorkerCompany");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"selectableListOfWorkerCompany");
                        super.onError(e);
                    }
                });
    }
    /**
     * 协同分配匠人
     * @param context
     * @param scheduleId   保养工单id
     * @param list
     * @param type  类型：1：协同，2：关闭
     * @return
     */
    public Subscription fenPeiJiang(Context context, int scheduleId, String list,int type){
        // list is sent as a single string, and type picks the action: per the doc comment, 1
        // coordinates and 2 closes.
        return manager.fenPeiJiang(scheduleId,list,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"fenPeiJiang");
                        }else {
                            listener.onFail(entity,"fenPeiJiang");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"fenPeiJiang");
                        super.onError(e);
                    }
                });
    }
    /**
     * 协同匠人的列表
     * @param context
     * @param scheduleId   保养工单id
     * @return
     */
    public Subscription corWorkerSelectableList(Context context, String scheduleId){
        // Lists the workers that can be brought in on the order; the result uses the same
        // MaintenanceParterListBean type as the company list but a separate tag.
        return manager.corWorkerSelectableList(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<MaintenanceParterListBean>>>(context){
                    @Override
                    public void onNext(BaseEntity<ArrayList<MaintenanceParterListBean>> entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"corWorkerSelectableList");
                        }else {
                            listener.onFail(entity,"corWorkerSelectableList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"corWorkerSelectableList");
                        super.onError(e);
                    }
                });
    }
    /**
     * 查看锁定状态
     * @param context
     * @param userId 如果不传值，查询对象为当前用户
     * @return
     */
    public Subscription userInfoIsLockout(Context context, int userId){
        // The request goes through the manager's isLockout, and results come back tagged
        // "isLockout" rather than with this method's name.
        return manager.isLockout(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>(context){
                    @Override
                    public void onNext(BaseEntity<UserLockout> entity) {
                        if (entity.getStatus()== 1){
                            listener.onSuccess(entity, "isLockout");
                        }else {
                            // A non-1 status reports an empty string, not the entity, so the
                            // reason is not passed on.
                            listener.onFail("", "isLockout");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Thrown errors also report an empty string, so the listener gets the same
                        // argument for a rejection and for a network error.
                        listener.onFail("", "isLockout");
                    }
                });
    }
}

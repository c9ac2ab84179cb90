/*
 * Drives the maintenance order detail screen: loading the order with the worker's position,
 * booking or starting the visit, removing coordination messages, looking up a chat partner and
 * creating an IM group. Every method follows one path: a DataManager Observable, work on the IO
 * scheduler, the result on the main thread, then the listener. That listener is set through
 * setListener, which also creates the manager and so must be called before any request. Status 1
 * marks success, and each callback carries a tag naming the request. Both scheduleYuYue overloads
 * share one tag, and createGroup hands over the unwrapped data on success and a message string on
 * failure.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceOrderDetailActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceOrderDetailActivityModel {
    private DataManager manager;
    private MaintenanceOrderDetailActivityContract.onGetData listener;

    /**
     * Replaces the listener and builds a new DataManager on every call.
     */
    public void setListener(MaintenanceOrderDetailActivityContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 工单详情
     * @param context
     * @param scheduleId 保养单ID
     * @return
     */
    public Subscription getOrderDetail(Context context, String scheduleId ,double lng , double lat){
        // The longitude and latitude are sent with the request alongside the schedule id, which is
        // a string here but an int in the other methods.
        return manager.getOrderDetail(scheduleId,lng,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MaintenanceOrderDetailBean>>(context){
                    @Override
                    public void onNext(BaseEntity<MaintenanceOrderDetailBean> entity) {
                        // Every method in this class logs the full response as JSON, most of them
                        // under the tag "orderList" whatever the request.
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            // The listener gets the full BaseEntity; on any status other than 1
                            // the same entity goes to onFail.
                            listener.onSuccess(entity,"getOrderDetail");
                        }else {
                            listener.onFail(entity,"getOrderDetail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told first, then the base ApiSubscriber handling runs.
                        listener.onFail(e,"getOrderDetail");
                        super.onError(e);
                    }
                });
    }

    /**
     * 点击队员列表的出发按钮
     * 师傅点击预约(或编辑预约时间)
     * @param context
     * @param scheduleId 工单id
     * @param workerId
     * @return
     */
    public Subscription scheduleYuYue(Context context,int scheduleId,long workerId){
        // This overload sends the worker id along with the schedule id. Both overloads report as
        // "scheduleYuYue", so the listener cannot tell from the tag which one was used.
        return manager.scheduleYuYue(scheduleId,workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"scheduleYuYue");
                        }else {
                            listener.onFail(entity,"scheduleYuYue");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"scheduleYuYue");
                        super.onError(e);
                    }
                });
    }
    /**
     * 点击队员列表的出发按钮
     * 师傅点击预约(或编辑预约时间)
     * @param context
     * @param scheduleId 工单id
     * @return
     */
    public Subscription scheduleYuYue(Context context,int scheduleId){
        // Calls the manager with the schedule id alone; results and errors flow exactly as in the
        // overload above.
        return manager.scheduleYuYue(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"scheduleYuYue");
                        }else {
                            listener.onFail(entity,"scheduleYuYue");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"scheduleYuYue");
                        super.onError(e);
                    }
                });
    }
    /**
     * 点击队员列表的出发按钮
     * 检测是否出发
     * @param context
     * @param scheduleId 工单id
     * @return
     */
    public Subscription workerChuFa(Context context,int scheduleId){
        // The response carries no typed data; only its status decides between onSuccess and
        // onFail.
        return manager.workerChuFa(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"workerChuFa");
                        }else {
                            listener.onFail(entity,"workerChuFa");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"workerChuFa");
                        super.onError(e);
                    }
                });
    }
    /**
     * 删除协同消息
     * @param context
     * @param messageIds 协同消息id,多个值用逗号分隔
     * @param scheduleId 工单id
     * @return
     */
    public Subscription delCorWorker(Context context,String messageIds,int scheduleId){
        // messageIds is one comma-separated string, for example "12,15" to remove two messages in
        // a single request for the given order.
        return manager.delCorWorker(messageIds,scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e("orderList",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            listener.onSuccess(entity,"delCorWorker");
                        }else {
                            listener.onFail(entity,"delCorWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"delCorWorker");
                        super.onError(e);
                    }
                });
    }
    /**
     * 获取聊天对象用户信息
     * @param context
     * @param userId  用户id
     * @return
     */
    public Subscription chatTarget(Context context, int userId,String userType){
        // Only the user id goes to the server; userType is captured by the inner subscriber and
        // written into the result afterwards.
        return manager.chatTarget(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> entity) {
                        Log.e("chatTarget",new Gson().toJson(entity));
                        if (entity.getStatus()==1){
                            // Stamps the caller's userType onto the returned ChatTargetBean before
                            // the listener sees it.
                            entity.getData().setUserType(userType);
                            listener.onSuccess(entity,"chatTarget");
                        }else {
                            listener.onFail(entity,"chatTarget");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"chatTarget");
                        super.onError(e);
                    }
                });
    }
    /**
     * 创建IM群组
     * @param context
     * @param logId  日志ID
     * @param groupType  群组类型
     * @param groupName  群组名称
     * @param groupAppId  群组AppId
     * @param appType  App类型
     * @return
     */
    public Subscription createGroup(Context context, int logId,int groupType,String groupName,int groupAppId,String appType) {
        return manager.createGroup(logId, groupType, groupName, groupAppId, appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ImGroupBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ImGroupBean> entity) {
                        Log.e("创建群组",new Gson().toJson(entity));
                        if (entity.getStatus()== 1){
                            // Unlike the other methods, the listener receives only the ImGroupBean
                            // from getData, not the wrapping entity.
                            listener.onSuccess(entity.getData(), "createGroup");
                        }else {
                            // A rejected request reports the server's message string through
                            // onFail.
                            listener.onFail(entity.getMsg(), "createGroup");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error reaches the listener as an empty string, the same as a
                        // rejection with an empty message; the stack trace goes to the log.
                        listener.onFail("", "createGroup");
                        e.printStackTrace();
                    }
                });
    }

}

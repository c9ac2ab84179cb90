/*
 * Holds the same uploadPic, uploadImage and reportItemPrevent requests as the report-detail model,
 * plus preventCheck, which passes a ReportItemPrevenBean to DataManager. Each call subscribes on
 * the io scheduler, observes on the Android main thread and reports to one listener with a tag
 * naming the call. Status 1 gives onSuccess with the whole entity. Other statuses give onFail with
 * the entity, and thrown errors give onFail with the Throwable after ApiSubscriber's onError.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceContentReportContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceContentReportModel {
    /**
     * Only one listener is kept; a later setListener call replaces it and the DataManager
     * together.
     */
    private MaintenanceContentReportContract.onGetData listener;
    private DataManager manager;

    public void setListener(MaintenanceContentReportContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 上传图片
     * @param id  id
     * @param imgUrl   图片链接
     */
    public Subscription uploadPic(Context context, int id, String imgUrl ){
        // The id parameter fills DataManager.uploadPic's first argument, the same slot the detail
        // model fills with reportId.
        return manager.uploadPic(id,imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    // The entity itself, not getData(), goes to the listener.
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"uploadPic");
                        }else {
                            listener.onFail(baseEntity,"uploadPic");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Notifies the listener only after the base class has handled the error.
                        listener.onFail(t,"uploadPic");
                    }
                });
    }

    /**
     * 上传图片
     * @param contentBeans  图片集合
     */
    public Subscription uploadImage(Context context, List<ImageBean> contentBeans, int id ){
        // Sends the full ImageBean list and id in one call; an empty list is passed on unchanged,
        // with no check here.
        return manager.uploadImage(contentBeans,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"uploadImage");
                        }else {
                            listener.onFail(baseEntity,"uploadImage");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"uploadImage");
                    }
                });
    }

    /**
     * The ReportItemPrevenBean type returned here is the type that preventCheck takes as input.
     */
    public Subscription reportItemPrevent(Context context, int id){
        return manager.reportItemPrevent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ReportItemPrevenBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ReportItemPrevenBean> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"reportItemPrevent");
                        }else {
                            listener.onFail(baseEntity,"reportItemPrevent");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"reportItemPrevent");
                    }
                });
    }

    /**
     * The bean is forwarded as given, with no null or field check; success yields a String-typed
     * entity under tag "preventCheck".
     */
    public Subscription preventCheck(Context context, ReportItemPrevenBean bean ){
        return manager.preventCheck(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // As in the other methods, only status 1 counts as success.
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"preventCheck");
                        }else {
                            listener.onFail(baseEntity,"preventCheck");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"preventCheck");
                    }
                });
    }
}

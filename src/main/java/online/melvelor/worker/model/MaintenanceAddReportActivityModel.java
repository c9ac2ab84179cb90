/*
 * Forwards five report requests from DataManager (addReportImage, viewReport, updateReportImage,
 * delReportItem and tiJiaoBaoGao) and reports each one to a single listener. Every callback is
 * tagged with the method name, so one listener can tell the requests apart. Each method subscribes
 * on the io scheduler and delivers on the Android main thread. Status 1 means success; any other
 * status passes the whole entity to onFail, and a thrown error passes the Throwable itself, so
 * onFail receives either type.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceAddReportActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceAddReportActivityModel {

    private MaintenanceAddReportActivityContract.onGetData listener;
    private DataManager manager;

    /**
     * Must run before any request method, since the DataManager is only created here.
     */
    public void setListener(MaintenanceAddReportActivityContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * imageUrl and reportId go to DataManager unchanged; the listener gets the String-typed entity
     * under tag "addReportImage".
     */
    public Subscription addReportImage(Context context, String[] imageUrl, int reportId){
        // The returned Subscription can be unsubscribed to drop the callback if the screen goes
        // away before the reply arrives.
        return manager.addReportImage(imageUrl,reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getStatus()==1){
                            listener.onSuccess(stringBaseEntity,"addReportImage");
                        }else {
                            listener.onFail(stringBaseEntity,"addReportImage");
                        }
                    }

                    // Here the listener hears of the failure before ApiSubscriber's own onError
                    // runs, and every method in this class keeps that order.
                    @Override
                    public void onError(Throwable t) {
                        listener.onFail(t,"addReportImage");
                        super.onError(t);
                    }
                });
    }

    /**
     * reportId is a String here, while the other methods take int ids.
     */
    public Subscription viewReport(Context context, String reportId ){
        return manager.viewReport(reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MaintenanceViewReportBean>>(context){
                    // On success the listener gets the whole entity, not just its
                    // MaintenanceViewReportBean data, so it must call getData itself.
                    @Override
                    public void onNext(BaseEntity<MaintenanceViewReportBean> reportBean) {
                        if (reportBean.getStatus()==1){
                            listener.onSuccess(reportBean,"viewReport");
                        }else {
                            listener.onFail(reportBean,"viewReport");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onFail( t,"viewReport");
                        super.onError(t);
                    }
                });
    }

    /**
     * Subscribes with the raw BaseEntity type, so onSuccess receives an entity whose data type is
     * unchecked.
     */
    public Subscription updateReportImage( Context context, int id, String url){
        return manager.updateReportImage(id ,url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"updateReportImage");
                        }else {
                            listener.onFail(baseEntity,"updateReportImage");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onFail(t,"updateReportImage");
                        super.onError(t);
                    }
                });
    }

    /**
     * Passes itemId and then reportId, in that order, to DataManager.
     */
    public Subscription delReportItem(Context context, int itemId, int reportId){
        return manager.delReportItem(itemId,reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"delReportItem");
                        }else {
                            listener.onFail(baseEntity,"delReportItem");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onFail(t,"delReportItem");
                        super.onError(t);
                    }
                });
    }

    /**
     * reportId and text are forwarded as they are; success and failure both use tag
     * "tiJiaoBaoGao".
     */
    public Subscription tiJiaoBaoGao(Context context,  int reportId, String text){
        return manager.tiJiaoBaoGao(reportId,text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"tiJiaoBaoGao");
                        }else {
                            listener.onFail(baseEntity,"tiJiaoBaoGao");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onFail(t,"tiJiaoBaoGao");
                        super.onError(t);
                    }
                });
    }

}

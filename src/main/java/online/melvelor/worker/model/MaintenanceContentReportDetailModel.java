/*
 * Forwards three DataManager requests, uploadPic, uploadImage and reportItemPrevent, and reports
 * each result to one listener with a tag naming the request. Calls run on the io scheduler and
 * deliver on the Android main thread. Status 1 calls onSuccess with the whole entity. Any other
 * status calls onFail with the entity, and a thrown error calls onFail with the Throwable after
 * ApiSubscriber's own onError has run.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceContentReportDetailContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceContentReportDetailModel {

    private MaintenanceContentReportDetailContract.onGetData listener;
    private DataManager manager;

    /**
     * Creates the DataManager as well, so it has to run before any of the request methods.
     */
    public void setListener(MaintenanceContentReportDetailContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * 上传图片
     * @param reportId  id
     * @param imgUrl   图片链接
     */
    public Subscription uploadPic(Context context, int reportId, String imgUrl ){
        // reportId and imgUrl are passed on as they are; only the reply's status is read here, not
        // its String data.
        return manager.uploadPic(reportId,imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getStatus()==1){
                            listener.onSuccess(stringBaseEntity,"uploadPic");
                        }else {
                            listener.onFail(stringBaseEntity,"uploadPic");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The listener is told after ApiSubscriber's own error handling, the
                        // reverse of the order in MaintenanceAddReportActivityModel.
                        listener.onFail(t,"uploadPic");
                    }
                });
    }

    /**
     * 上传图片
     * @param contentBeans  图片集合
     */
    public Subscription uploadImage(Context context, List<ImageBean> contentBeans, int id ){
        // The whole ImageBean list and id go to DataManager in one call, and the result is a
        // single entity, not one per image.
        return manager.uploadImage(contentBeans,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // The tag lets one listener tell this reply from uploadPic's, since both
                        // carry a String-typed entity.
                        if (stringBaseEntity.getStatus()==1){
                            listener.onSuccess(stringBaseEntity,"uploadImage");
                        }else {
                            listener.onFail(stringBaseEntity,"uploadImage");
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
     * Returns the Subscription; on status 1 the listener gets the entity holding a
     * ReportItemPrevenBean under tag "reportItemPrevent".
     */
    public Subscription reportItemPrevent(Context context, int id){
        return manager.reportItemPrevent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ReportItemPrevenBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ReportItemPrevenBean> listBaseEntity) {
                        if (listBaseEntity.getStatus()==1){
                            listener.onSuccess(listBaseEntity,"reportItemPrevent");
                        }else {
                            listener.onFail(listBaseEntity,"reportItemPrevent");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail(t,"reportItemPrevent");
                    }
                });
    }
}

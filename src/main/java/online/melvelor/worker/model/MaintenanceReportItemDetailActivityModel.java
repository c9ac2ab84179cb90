/*
 * Loads one report item by its numeric id through DataManager and forwards the reply to the
 * contract listener tagged "viewReportItem". The request subscribes on the io scheduler and is
 * observed on the Android main thread. setListener must be called before viewReportItem because it
 * creates the DataManager the request uses.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ViewReportItemBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceReportItemDetailActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceReportItemDetailActivityModel {

    private MaintenanceReportItemDetailActivityContract.onGetData listener;
    private DataManager manager;

    public void setListener(MaintenanceReportItemDetailActivityContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    public Subscription viewReportItem(Context context, int id) {
        return manager.viewReportItem(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ViewReportItemBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ViewReportItemBean> response) {
                        // Only status 1 counts as success; any other status sends the whole
                        // response to onFail. Transport errors reach the listener before
                        // ApiSubscriber's own onError runs.
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"viewReportItem");
                        }else {
                            listener.onFail(response,"viewReportItem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"viewReportItem");
                        super.onError(e);
                    }
                });
    }
}

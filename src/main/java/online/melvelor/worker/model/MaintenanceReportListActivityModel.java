/*
 * Fetches a report by a string id through DataManager and passes the reply to the contract
 * listener under the "viewReport" tag. The request runs on the io scheduler and is observed on the
 * Android main thread. setListener has to run first since it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceReportListActivityContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceReportListActivityModel {

    private MaintenanceReportListActivityContract.onGetData listener;
    private DataManager manager;

    public void setListener(MaintenanceReportListActivityContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    public Subscription viewReport(Context context, String id) {
        return manager.viewReport(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<MaintenanceViewReportBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<MaintenanceViewReportBean> response) {
                        // Status 1 means success; any other status hands the full response to
                        // onFail. On a transport error the listener is told before ApiSubscriber's
                        // onError runs.
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"viewReport");
                        }else {
                            listener.onFail(response,"viewReport");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"viewReport");
                        super.onError(e);
                    }
                });
    }
}

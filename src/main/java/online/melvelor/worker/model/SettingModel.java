/*
 * Checks for an app version update and downloads a file, forwarding results to a
 * SettingContract.onGetData listener tagged "versionCheck" or "downFile". setListener must run
 * before versionCheck because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.Version;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SettingContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingModel {

    private SettingContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    public void setListener(SettingContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }


    /**
     * Status 1 passes only the Version payload to onSuccess. Any other status passes the server
     * message to onFail, and transport errors pass an empty string.
     */
    public Subscription versionCheck() {
        return manager.versionCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Version>>() {
                    @Override
                    public void onNext(BaseEntity<Version> baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult.getData(),"versionCheck");
                        }else {
                            listener.onFail(baseResult.getMsg(),"versionCheck");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        listener.onFail("","versionCheck");
                    }
                });
    }

    /**
     * The listener parameter shadows the field. Download progress goes to the parameter through
     * DownloadUtils, while completion and failure go to the contract listener through
     * SettingModel.this.listener.
     */
    public Subscription downFile(Context context,String url,String filePath, DownloadProgressListener listener) {
        DownloadUtils download = new DownloadUtils(listener,context);
        // The subscriber is built with a null context, unlike the versionCheck subscriber.
        return download.download(url, filePath,new ApiSubscriber<Object>(null) {
            @Override
            public void onNext(Object o) {
                SettingModel.this.listener.onSuccess(o,"downFile");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SettingModel.this.listener.onFail("","downFile");
            }
        });
    }
}

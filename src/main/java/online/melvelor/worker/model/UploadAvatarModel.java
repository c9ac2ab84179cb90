/*
 * Uploads the image at a local path with a numeric type and reports the response to an
 * UploadAvatarContract.onGetData listener tagged "uploadPic". setListener must be called first to
 * create the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.UploadAvatarContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadAvatarModel {
    private UploadAvatarContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;
    public void setListener(UploadAvatarContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * DataManager takes type before path. Every response reaches onSuccess whatever its status, so
     * the listener must check the status itself. On error the listener is notified before the base
     * ApiSubscriber handling runs.
     */
    public Subscription uploadPic(Context context, String path, int type) {
        return manager.uploadPic(type,path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseResult) {
                        listener.onSuccess(baseResult,"uploadPic");
                    }
                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"uploadPic");
                        super.onError(e);
                    }
                });
    }
}

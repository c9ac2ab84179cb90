/*
 * Presenter for a settings screen. It asks SettingModel for a version check and starts file
 * downloads, registering each returned subscription with the base presenter. Successful results go
 * to the view stored in init, so init must run before either request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.SettingModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.contract.SettingContract;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter, SettingContract.onGetData {

    private SettingContract.ISettingView view;
    private SettingModel model = new SettingModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Without this registration versionCheck's result would not reach onSuccess.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {

    }

    public void versionCheck() {
        // Needs no Context, unlike the other requests in this presenter.
        addSubscription(this.model.versionCheck());
    }

    public void downFile(Context context, String url, String localPath, DownloadProgressListener listener) {
        // The download progress listener goes straight to the model, so progress is reported
        // through that listener rather than through this presenter.
        addSubscription(this.model.downFile(context, url, localPath, listener));
    }
}

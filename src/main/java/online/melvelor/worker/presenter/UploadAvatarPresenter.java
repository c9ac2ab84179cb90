/*
 * Sends an image upload through UploadAvatarModel and forwards successful results, tagged by
 * action, to the view cached in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.UploadAvatarModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.UploadAvatarContract;

public class UploadAvatarPresenter extends BasePresenter<UploadAvatarContract.IUploadAvatarView> implements UploadAvatarContract.IUploadAvatarPresenter, UploadAvatarContract.onGetData {
    private UploadAvatarModel model;
    private UploadAvatarContract.IUploadAvatarView view;

    public UploadAvatarPresenter() {
        model = new UploadAvatarModel();
    }

    @Override
    public void init() {
        // This field is set only here, so init must run before the model reports back.
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {

    }

    public void uploadPic(Context context, int type, String path) {
        // The model takes the path before the type, the reverse of this method's parameters, so
        // keep the order matched when editing either side.
        addSubscription(model.uploadPic(context, path, type));
    }
}

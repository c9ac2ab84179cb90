/*
 * Presenter for a device information screen: uploadPic sends one image data string with its type,
 * and uploadImage sends a list of ImageBean for a device id. Both register their Subscription with
 * the base class, and replies from either upload share onSuccess and onFail, which forward them to
 * the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.model.DeviceInformationModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.DeviceInformationContract;
import rx.Subscription;

public class DeviceInformationPersenter extends BasePresenter<DeviceInformationContract.IDeviceInformationView> implements DeviceInformationContract.IDeviceInformationPresenter, DeviceInformationContract.onGetData {
    private DeviceInformationContract.IDeviceInformationView view;
    private DeviceInformationModel model = new DeviceInformationModel();

    @Override
    public void init() {
        // view is cached once in init; both callbacks use it, so init must come before any upload.
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info, msg);
    }

    /**
     * This onFail takes only a message, unlike most presenters here, and passes it to the view.
     */
    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }

    public void uploadPic(Context context, int imageType, String data) {
        Subscription subscription = model.uploadPic(context, imageType, data);
        addSubscription(subscription);
    }

    /**
     * The ArrayList is passed to the model by reference, not copied here.
     */
    public void uploadImage(Context context, ArrayList<ImageBean> data, int deviceId) {
        Subscription subscription = model.uploadImage(context, data, deviceId);
        addSubscription(subscription);
    }
}

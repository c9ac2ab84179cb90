package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类描述：设备信息合同类
 */
public class DeviceInformationContract {
    /**
     * Failure passes only the method name with no payload, so the listener learns which call
     * failed but not why.
     */
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);
        void onFail(String mothodName);
    }

    /**
     * A failed upload reaches the view through onFail with the method name.
     */
    public interface IDeviceInformationView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(String method);
    }

    public interface IDeviceInformationPresenter extends MvpPresenter<IDeviceInformationView> {//presenter需要实现的接口
        void init();
    }
}

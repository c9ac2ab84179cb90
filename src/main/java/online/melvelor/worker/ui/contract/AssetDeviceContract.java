/*
 * Gathers a callback generic in T, a view accepting Object data or failures, and a presenter
 * parameterized by that view into one holder.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类说明：资产设备合同类
 */

public class AssetDeviceContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAssetDeviceView extends MvpView {//view需要实现的接口
        /**
         * The argument is typed Object, so the implementer must cast it to use it as a concrete
         * type.
         */
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IAssetDevicePresenter extends MvpPresenter<IAssetDeviceView> {//presenter需要实现的接口
        void init();


    }
}

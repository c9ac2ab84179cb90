/*
 * Declares the callback, view and presenter interfaces for one screen, with Object results and a
 * method-name string.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:合同设备列表合同类
 */

public class ContractDeviceListContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * Since results arrive as Object, the view must use the method string to decide how to cast
     * and show them.
     */
    public interface IContractDeviceListView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IContractDeviceListPresenter extends MvpPresenter<IContractDeviceListView> {//presenter需要实现的接口
        void init();


    }
}

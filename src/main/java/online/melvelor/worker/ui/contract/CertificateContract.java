/*
 * Declares one screen's MVP interfaces; the view exposes only showData, and callback failures pass
 * just the method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 描述：证书管理合同类
 */

public class CertificateContract {

    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(String mothodName);
    }

    /**
     * Without an onFail here, results reach this view only through showData or MvpView's own
     * methods.
     */
    public interface ICertificateView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

    }

    public interface ICertificatePresenter extends MvpPresenter<ICertificateView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Sets up a callback, view and presenter for one screen, where the view has no failure method and
 * callback failures carry only a name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 描述：证书新增合同类
 */

public class CertificateAddContract {

    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(String mothodName);
    }

    /**
     * Only showData is declared, so the view offers no dedicated failure entry point beyond what
     * MvpView provides.
     */
    public interface ICertificateAddView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

    }

    public interface ICertificateAddPresenter extends MvpPresenter<ICertificateAddView> {//presenter需要实现的接口
        void init();


    }
}

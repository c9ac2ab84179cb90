/*
 * Sets up one screen's MVP contract: a callback generic in T, a view taking Object data, and its
 * presenter.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:我的授权合同类
 */

public class EmpowerContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IEmpowerView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * Binding MvpPresenter to IEmpowerView keeps this presenter from accepting views of other
     * contracts.
     */
    public interface IEmpowerPresenter extends MvpPresenter<IEmpowerView> {//presenter需要实现的接口
        void init();


    }
}

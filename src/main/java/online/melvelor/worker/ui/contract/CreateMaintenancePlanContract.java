/*
 * Groups a callback generic in T, a view with showData and onFail, and a presenter bound to that
 * view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:创建维护保养合同类
 */

public class CreateMaintenancePlanContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICreateMaintenancePlanView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * Only init() is added here; attaching and detaching a view come from MvpPresenter if it
     * declares them.
     */
    public interface ICreateMaintenancePlanPresenter extends MvpPresenter<ICreateMaintenancePlanView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Bundles a generic callback, a view interface and a presenter typed to that view for one screen.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:修改维护保养合同类
 */

public class EditMaintenanceContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * A single showData with a method string lets the view handle several calls' results in one
     * place.
     */
    public interface IEditMaintenanceView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IEditMaintenancePresenter extends MvpPresenter<IEditMaintenanceView> {//presenter需要实现的接口
        void init();


    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Declares a typed result callback, a view extending MvpView, and a presenter parameterised by
 * that view declaring only an init method.
 */
public class MaintenanceListContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceListView extends MvpView {

        /**
         * The view's showData and onFail repeat the callback's pair with Object in place of T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceListPresenter extends MvpPresenter<IMaintenanceListView> {

        void init();

    }
}

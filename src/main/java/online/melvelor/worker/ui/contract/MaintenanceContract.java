package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Bundles a generic callback with success and failure, a view built on MvpView, and a presenter
 * over that view type that adds init.
 */
public class MaintenanceContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceView extends MvpView {

        /**
         * Data arrives as Object, so callers needing a concrete type must cast it.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenancePresenter extends MvpPresenter<IMaintenanceView> {

        void init();

    }
}

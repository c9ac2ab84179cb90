package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Holds a typed callback reporting success or failure, a view extending MvpView, and a presenter
 * over that view adding only init.
 */
public class MaintenancePlanContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenancePlanView extends MvpView {

        /**
         * Data comes in as Object, so callers expecting a concrete type must cast it.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenancePlanPresenter extends MvpPresenter<IMaintenancePlanView> {

        void init();

    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Declares a typed success-or-failure callback, a view extending MvpView and a presenter
 * parameterised by that view that adds only init.
 */
public class MaintenanceContentContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * The failure callback carries T data as well as the message.
         */
        void onFail(T data, String mes);
    }

    public interface IMaintenanceContentView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceContentPresenter extends MvpPresenter<IMaintenanceContentView> {

        void init();

    }
}

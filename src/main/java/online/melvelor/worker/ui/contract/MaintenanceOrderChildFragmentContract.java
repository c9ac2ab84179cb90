package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Groups a generic success-or-failure callback, a view extending MvpView, and a presenter bound to
 * that view whose only added method is init.
 */
public class MaintenanceOrderChildFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceOrderChildFragmentView extends MvpView {

        /**
         * Both view methods accept Object data plus a message, mirroring onSuccess and onFail.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface MaintenanceOrderChildFragmentPresenter extends MvpPresenter<IMaintenanceOrderChildFragmentView> {

        void init();

    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Bundles a generic result callback, a view extending MvpView and a presenter typed to that view
 * whose declared contract is init alone.
 */
public class MaintenanceReportContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * Failure carries T data alongside the message, the same as success.
         */
        void onFail(T data, String mes);
    }

    public interface IMaintenanceReportView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceReportPresenter extends MvpPresenter<IMaintenanceReportView> {

        void init();

    }
}

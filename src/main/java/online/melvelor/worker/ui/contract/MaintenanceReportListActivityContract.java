package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Nests a generic callback, an MvpView-based view and a presenter typed to that view, which
 * declares init as its single method.
 */
public class MaintenanceReportListActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceReportListActivityView extends MvpView {

        void showData(Object data, String mes);

        /**
         * Failure on the view takes data as well as a message, just like success.
         */
        void onFail(Object data, String mes);

    }

    public interface MaintenanceReportListActivityPresenter extends MvpPresenter<IMaintenanceReportListActivityView> {

        void init();

    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Holds a result callback generic in T, a view extending MvpView and a presenter typed to that
 * view whose single own method is init.
 */
public class MaintenanceContentReportDetailContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceContentReportDetailView extends MvpView {

        void showData(Object data, String mes);

        /**
         * Failure on the view takes Object data and a message, matching the callback's onFail with
         * T widened.
         */
        void onFail(Object data, String mes);

    }

    public interface IMaintenanceContentReportDetailPresenter extends MvpPresenter<IMaintenanceContentReportDetailView> {

        void init();

    }
}

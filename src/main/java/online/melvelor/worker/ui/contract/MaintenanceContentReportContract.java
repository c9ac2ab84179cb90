package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Nests three interfaces: a generic result callback, an MvpView-based view, and a presenter bound
 * to that view type declaring just init.
 */
public class MaintenanceContentReportContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceContentReportView extends MvpView {

        /**
         * The view's methods match the callback's, except data is typed as Object rather than T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceContentReportPresenter extends MvpPresenter<IMaintenanceContentReportView> {

        void init();

    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Declares three interfaces: a callback generic in T, a view built on MvpView, and a presenter
 * parameterised by that view that adds init.
 */
public class MaintenanceReportItemActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceReportItemActivityView extends MvpView {

        /**
         * Both view methods take Object data plus a message, mirroring the callback's onSuccess
         * and onFail.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceReportItemActivityPresenter extends MvpPresenter<IMaintenanceReportItemActivityView> {

        void init();

    }
}

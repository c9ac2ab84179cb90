package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Groups a result callback generic in T, a view built on MvpView and a presenter typed to that
 * view, whose only declared method is init.
 */
public class MaintenanceAddReportActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceAddReportActivityView extends MvpView {

        /**
         * Both view methods take Object data and a message, mirroring the callback pair.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMaintenanceAddReportActivityPresenter extends MvpPresenter<IMaintenanceAddReportActivityView> {

        void init();

    }
}

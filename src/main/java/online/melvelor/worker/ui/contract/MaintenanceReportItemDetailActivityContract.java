package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Groups a typed success-or-failure callback, a view extending MvpView, and a presenter bound to
 * that view type whose only own method is init.
 */
public class MaintenanceReportItemDetailActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceReportItemDetailActivityView extends MvpView {

        void showData(Object data, String mes);

        /**
         * The view's failure method takes Object data and a message, matching the callback's
         * onFail with T widened to Object.
         */
        void onFail(Object data, String mes);

    }

    public interface IMaintenanceReportItemDetailActivityPresenter extends MvpPresenter<IMaintenanceReportItemDetailActivityView> {

        void init();

    }
}

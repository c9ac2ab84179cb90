package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Nests a result callback generic in T, a view built on MvpView, and a presenter typed to that
 * view, which declares init alone.
 */
public class MaintenanceOrderDetailActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceOrderDetailActivityView extends MvpView {

        void showData(Object data, String mes);

        /**
         * Failure on the view takes data and a message, the same shape as the callback's onFail
         * with Object in place of T.
         */
        void onFail(Object data, String mes);

    }

    public interface MaintenanceOrderDetailActivityPresenter extends MvpPresenter<IMaintenanceOrderDetailActivityView> {

        void init();

    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Defines a generic result callback, an MvpView-based view and a presenter parameterised by that
 * view type whose single own method is init.
 */
public class MaintenanceParterActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMaintenanceParterActivityView extends MvpView {

        /**
         * The view pair mirrors the callback pair, taking Object data rather than T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface MaintenanceParterActivityPresenter extends MvpPresenter<IMaintenanceParterActivityView> {

        void init();

    }
}

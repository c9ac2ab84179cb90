/*
 * Nests a generic result callback, a view extending MvpView, and a presenter bound to that view
 * whose own contract is init alone.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class LocationContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface ILocationView extends MvpView {

        /**
         * Data arrives as Object here, so a caller handling a specific type must cast it.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface ILocationPresenter extends MvpPresenter<ILocationView> {

        void init();

    }
}

/*
 * Defines a generic callback, a view extending MvpView and a presenter typed to that view whose
 * only added method is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class NewQrCodeActivityContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * Failure passes only a message; the view's onFail has the same single-argument form.
         */
        void onFail(String mes);
    }

    public interface INewQrCodeActivityView extends MvpView {

        void showData(Object data, String mes);

        void onFail(String mes);

    }

    public interface INewQrCodeActivityPresenter extends MvpPresenter<INewQrCodeActivityView> {

        void init();

    }
}

/*
 * Declares the unfinished order screen's MVP pieces: a view taking showData or onFail with a
 * payload and message, its presenter with init, and a generic onGetData result callback.
 */
package online.melvelor.worker.ui.contract.order;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class UnFinishOrderContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);
    }

    public interface IUnFinishOrderView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);
    }

    public interface IUnFinishOrderPresenter extends MvpPresenter<IUnFinishOrderView> {

        void init();
    }
}

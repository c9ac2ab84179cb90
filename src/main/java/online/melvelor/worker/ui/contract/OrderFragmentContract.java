/*
 * Declares a screen's MVP contract: a generic callback that passes typed data on success and only
 * a message on failure, a view with a single showData taking untyped Object, and a presenter typed
 * to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Failures reach the presenter as a message only and are not passed on to the view.
 */
public class OrderFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(String mes);
    }

    public interface OrderFragmentView extends MvpView {

        void showData(Object data, String mes);
    }

    public interface OrderFragmentPresenter extends MvpPresenter<OrderFragmentView> {

        void init();
    }
}

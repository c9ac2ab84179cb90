/*
 * Declares the order market fragment's MVP pieces: a view taking showData or onFail with a payload
 * and message, a presenter bound to that view with init, and a generic callback.
 */
package online.melvelor.worker.ui.contract.market;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class OrderMarketFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);
    }

    public interface IOrderMarketFragmentView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);
    }

    public interface OrderMarketFragmentPresenter extends MvpPresenter<IOrderMarketFragmentView> {

        void init();
    }
}

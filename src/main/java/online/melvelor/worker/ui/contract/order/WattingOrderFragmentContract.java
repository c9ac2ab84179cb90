/*
 * Declares the WattingOrderFragment MVP pieces: a view taking showData or onFail with a payload
 * and a message, a presenter bound to that view with init, and a generic result callback.
 */
package online.melvelor.worker.ui.contract.order;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class WattingOrderFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);
    }

    public interface IWattingOrderFragmentView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);
    }

    public interface IWattingOrderFragmentPresenter extends MvpPresenter<IWattingOrderFragmentView> {

        void init();
    }
}

/*
 * Declares a result callback generic in T, a view extending MvpView, and a presenter parameterised
 * by that view whose single added method is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class HomeFragmentContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * Both callback methods take data plus a message; the view methods repeat that pair with
         * Object data.
         */
        void onFail(T data, String mes);
    }

    public interface IHomeFragmentView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IHomeFragmentPresenter extends MvpPresenter<IHomeFragmentView> {

        void init();

    }
}

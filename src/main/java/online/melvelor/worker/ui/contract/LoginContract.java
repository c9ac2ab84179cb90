/*
 * Defines a generic callback, a view extending MvpView and a presenter typed to that view which
 * adds init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:登录契约类
 */
public class LoginContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        /**
         * Failure takes only a message; the view reports it through showFail rather than a method
         * named onFail.
         */
        void onFail(String mes);
    }

    public interface ILoginView extends MvpView {

        void showData(Object data, String mes);

        void showFail(String mes);

    }

    public interface ILoginPresenter extends MvpPresenter<ILoginView> {

        void init();

    }
}

/*
 * Groups a generic result callback, an MvpView-based view and a presenter bound to that view type,
 * which adds just an init method.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:主界面契约类
 */
public class HomeContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * Failure carries typed data as well as a message; the view's onFail takes it as Object.
         */
        void onFail(T data, String mes);
    }

    public interface IHomeView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IHomePresenter extends MvpPresenter<IHomeView> {

        void init();

    }
}

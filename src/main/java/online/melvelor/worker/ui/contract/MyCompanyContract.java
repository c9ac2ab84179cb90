/*
 * Declares a typed result callback, a view built on MvpView, and a presenter parameterised by that
 * view whose single own method is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:我的公司契约类
 */
public class MyCompanyContract {
    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMyCompanyView extends MvpView {

        /**
         * Data arrives as Object, so a caller expecting a concrete type must cast it.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMyCompanyPresenter extends MvpPresenter<IMyCompanyView> {

        void init();

    }
}

/*
 * Groups a generic callback with success and failure, a view extending MvpView, and a presenter
 * over that view type adding only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:模式切换契约类
 */
public class ModeSwitchContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IModeSwitchView extends MvpView {

        /**
         * The view pair mirrors the callback pair, with data typed as Object rather than T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IModeSwitchPresenter extends MvpPresenter<IModeSwitchView> {

        void init();

    }
}

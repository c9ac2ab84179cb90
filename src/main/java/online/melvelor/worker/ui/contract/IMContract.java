/*
 * Nests a generic success-or-failure callback, a view interface built on MvpView and a presenter
 * typed to that view, declaring only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:即时通讯契约类
 */
public class IMContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);
    }

    public interface IIMView extends MvpView {

        /**
         * The view's showData and onFail accept Object, so they can take whatever T the callback
         * was created with.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IIMPresenter extends MvpPresenter<IIMView> {

        void init();

    }
}

/*
 * Nests a generic result callback, a view extending MvpView, and a presenter parameterised by that
 * view whose only added method is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:消息界面契约类
 */
public class MessageActivityContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMessageActivityView extends MvpView {

        /**
         * The view's showData and onFail take Object data, so callers must cast it to the type the
         * callback produced.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMessageActivityPresenter extends MvpPresenter<IMessageActivityView> {

        void init();

    }
}

/*
 * Bundles a typed success-or-failure callback, an MvpView-based view, and a presenter bound to
 * that view type that declares only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:消息界面契约类
 */
public class MessageInfoContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMessageInfoView extends MvpView {

        /**
         * Both view methods accept Object data and a message, mirroring the callback's methods.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMessageInfoPresenter extends MvpPresenter<IMessageInfoView> {

        void init();

    }
}

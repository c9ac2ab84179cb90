/*
 * Holds three interfaces: a result callback generic in T, a view built on MvpView, and a presenter
 * typed to that view declaring init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:消息设置界面契约类
 */
public class MessageSettingContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMessageSettingView extends MvpView {

        void showData(Object data, String mes);

        /**
         * Failure on the view carries data and a message, the same shape as the callback's onFail
         * with Object in place of T.
         */
        void onFail(Object data, String mes);

    }

    public interface IMessageSettingPresenter extends MvpPresenter<IMessageSettingView> {

        void init();

    }
}

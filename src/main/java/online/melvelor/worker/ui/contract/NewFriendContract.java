/*
 * Nests a generic success-or-failure callback, a view extending MvpView, and a presenter typed to
 * that view, which declares only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:新朋友契约类
 */
public class NewFriendContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface INewFriendView extends MvpView {

        void showData(Object data, String mes);

        /**
         * Failure on the view takes Object data along with the message, matching the callback's
         * onFail.
         */
        void onFail(Object data, String mes);

    }

    public interface INewFriendPresenter extends MvpPresenter<INewFriendView> {

        void init();

    }
}

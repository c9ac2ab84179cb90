/*
 * Bundles a result callback generic in T, an MvpView-based view and a presenter bound to that view
 * type, declaring init as its only method.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:订单子页契约类
 */
public class OrderChildFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IOrderChildFragmentView extends MvpView {

        /**
         * Both view methods take Object data and a message, mirroring the callback's onSuccess and
         * onFail.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IOrderChildFragmentPresenter extends MvpPresenter<IOrderChildFragmentView> {

        void init();

    }
}

/*
 * Holds a typed success-or-failure callback, a view built on MvpView, and a presenter
 * parameterised by that view that adds only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:订单详情契约类
 */
public class OrderDetailContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IOrderDetailView extends MvpView {

        /**
         * The view's methods repeat the callback's pair with Object in place of T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IOrderDetailPresenter extends MvpPresenter<IOrderDetailView> {

        void init();

    }
}

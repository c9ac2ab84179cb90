/*
 * Defines a typed success-or-failure callback, a view built on MvpView, and a presenter bound to
 * that view whose own contract is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class MarketActivityContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMarketActivityView extends MvpView {

        /**
         * The view methods mirror the callback pair with Object in place of T.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMarketActivityPresenter extends MvpPresenter<IMarketActivityView> {

        void init();

    }
}

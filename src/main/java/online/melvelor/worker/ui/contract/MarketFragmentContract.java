/*
 * Declares a generic callback, a view extending MvpView and a presenter typed to that view with
 * init as its only method.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class MarketFragmentContract {


    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * The callback's failure takes only a message, with no data.
         */
        void onFail(String mes);
    }

    public interface IMarketFragmentView extends MvpView {
        /**
         * The view declares showData alone; a failure method exists only on the callback.
         */
        void showData(Object data, String mes);
    }

    public interface IMarketFragmentPresenter extends MvpPresenter<IMarketFragmentView> {

        void init();
    }
}

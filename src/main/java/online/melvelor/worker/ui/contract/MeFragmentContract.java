/*
 * Declares a callback and a view that each add a completion signal after success or failure, plus
 * a presenter typed to the view with init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class MeFragmentContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);

        /**
         * onCompleted takes no arguments; the view declares a matching onCompleted.
         */
        void onCompleted();
    }

    /**
     * The presenter names the view type declared below it, which Java allows within the same
     * class.
     */
    public interface MeFragmentPresenter extends MvpPresenter<MeFragmentView> {

        void init();

    }

    public interface MeFragmentView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);
        void onCompleted();
    }
}

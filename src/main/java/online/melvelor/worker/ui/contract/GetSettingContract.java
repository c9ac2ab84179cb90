/*
 * Nests three interfaces: a generic callback with success and failure, a view extending MvpView,
 * and a presenter typed to that view whose only own method is init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class GetSettingContract {
    public interface onGetData<T> {
        void onSuccess(T data, String message);

        /**
         * Failure passes only a message and no data, and the view's onFail has the same shape.
         */
        void onFail(String message);
    }

    public interface IGetSettingView extends MvpView {
        void showData(Object data, String message);

        void onFail(String message);

    }

    public interface IGetSettingPresenter extends MvpPresenter<IGetSettingView> {
        void init();

    }
}

/*
 * Declares a screen's MVP contract: a generic callback with typed data on success and failure, a
 * view taking untyped Object results, and a presenter bound to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class PlayerContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(T data, String mes);
    }

    public interface IPlayerView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);
    }

    public interface IPlayerPresenter extends MvpPresenter<IPlayerView> {

        void init();
    }
}

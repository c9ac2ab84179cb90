/*
 * Declares the evaluate screen's view, its presenter with init, and a callback whose onSuccess
 * carries a typed payload with a message; the view itself offers showData and nothing else.
 */
package online.melvelor.worker.ui.contract.order;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Failures reach the presenter as a message only and are not passed on to the view.
 */
public class EvaluateContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(String mes);
    }

    public interface IEvaluateView extends MvpView {

        void showData(Object data, String mes);
    }

    public interface IEvaluatePresenter extends MvpPresenter<IEvaluateView> {

        void init();
    }
}

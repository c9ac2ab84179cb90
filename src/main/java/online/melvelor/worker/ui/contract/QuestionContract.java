/*
 * Declares a screen's MVP contract: a generic callback passing typed data on success, a view whose
 * showData takes untyped Object, and a presenter bound to that view through MvpPresenter.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Failures carry only a message, in the model callback and in the view.
 */
public class QuestionContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);

        void onFail(String mes);
    }

    public interface IQuestionView extends MvpView {

        void showData(Object data, String mes);

        void onFail(String mes);
    }

    public interface IQuestionPresenter extends MvpPresenter<IQuestionView> {

        void init();
    }
}

/*
 * Bundles a typed result callback, a view extending MvpView and a presenter over that view type
 * that adds only an init method.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class InformationContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IInformationView extends MvpView {

        /**
         * The view's pair matches the callback's shape, with data widened from T to Object.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IInformationPresenter extends MvpPresenter<IInformationView> {

        void init();

    }

}

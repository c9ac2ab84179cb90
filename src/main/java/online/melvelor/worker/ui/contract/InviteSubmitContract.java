/*
 * Holds three interfaces: a generic callback reporting success or failure, an MvpView-based view,
 * and a presenter typed to that view with init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

public class InviteSubmitContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        /**
         * Failure hands over data of type T along with the message, just as success does.
         */
        void onFail(T data, String mes);
    }

    public interface IInviteSubmitView extends MvpView {

        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IInviteSubmitPresenter extends MvpPresenter<IInviteSubmitView> {

        void init();

    }

}

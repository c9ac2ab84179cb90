/*
 * Pairs a view and its presenter for one screen and adds a generic callback whose outcomes carry a
 * method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Only groups the nested interfaces below; it has no members of its own.
 */
public class ContactActivityContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IContactActivityView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IContactActivityPresenter extends MvpPresenter<IContactActivityView> {//presenter需要实现的接口
        void init();


    }
}

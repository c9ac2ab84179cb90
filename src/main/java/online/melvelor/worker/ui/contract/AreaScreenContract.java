/*
 * Pairs a view and a presenter for one screen and adds a generic callback whose success and
 * failure both carry a name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Holds no fields or methods of its own; it only namespaces the nested interfaces.
 */
public class AreaScreenContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAreaScreenView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IAreaScreenPresenter extends MvpPresenter<IAreaScreenView> {//presenter需要实现的接口
        void init();


    }
}

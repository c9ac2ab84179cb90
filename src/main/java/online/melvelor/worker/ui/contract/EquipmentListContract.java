/*
 * Declares a typed result callback, a view and a presenter bound to that view, each result
 * carrying a method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Has no fields or methods; it exists only to hold the interfaces below.
 */
public class EquipmentListContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IEquipmentListView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IEquipmentListPresenter extends MvpPresenter<IEquipmentListView> {//presenter需要实现的接口
        void init();


    }
}

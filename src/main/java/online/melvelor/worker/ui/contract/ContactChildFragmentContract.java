/*
 * Declares a typed callback, a view taking Object results and a presenter bound to that view for
 * one screen.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:联系人子页合同类
 */

public class ContactChildFragmentContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IContactChildFragmentView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ContactChildFragmentPresenter extends MvpPresenter<IContactChildFragmentView> {//presenter需要实现的接口
        void init();


    }
}

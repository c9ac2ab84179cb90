/*
 * Bundles a callback generic in T, a view accepting Object data or failures, and a presenter bound
 * to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:联系人fragment合同类
 */

public class ContactFragmentContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IContactFragmentView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ContactFragmentPresenter extends MvpPresenter<IContactFragmentView> {//presenter需要实现的接口
        void init();


    }
}

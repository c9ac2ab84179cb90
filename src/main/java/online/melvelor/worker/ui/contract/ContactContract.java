/*
 * Groups one screen's MVP interfaces: a generic callback, a view with showData and onFail, and a
 * presenter typed to the view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:联系人主页合同类
 */

public class ContactContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IContactView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ContactPresenter extends MvpPresenter<IContactView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Sets out one screen's MVP interfaces, tagging every success and failure with a String naming the
 * call.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:通讯录用户页合同类
 */

public class ContactUserContract {
    /**
     * T is set by each implementation, and both callback methods receive a value of that type.
     */
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IContactUserView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IContactUserPresenter extends MvpPresenter<IContactUserView> {//presenter需要实现的接口
        void init();


    }
}

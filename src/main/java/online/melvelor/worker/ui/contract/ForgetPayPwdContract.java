/*
 * Declares the callback, view and presenter for one screen, with success and failure both tagged
 * by a method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:忘记支付密码合同类
 */

public class ForgetPayPwdContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        /**
         * Failure receives a T like success, so it can hand back data as well as the call's name.
         */
        void onFail(T results, String mothodName);
    }

    public interface IForgetPayPwdView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IForgetPayPwdPresenter extends MvpPresenter<IForgetPayPwdView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Declares the result callback, view and presenter for one screen, keeping success and failure
 * distinguishable by a method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:提现合同类
 */

public class CashWithdrawalContract {
    public interface onGetData<T> {
        /**
         * T is chosen by the implementer; onFail below receives the same type as success.
         */
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICashWithdrawalView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ICashWithdrawalPresenter extends MvpPresenter<ICashWithdrawalView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Groups a generic callback, a view with showData and onFail, and a presenter typed to that view
 * for one screen.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:银行卡管理合同类
 */

public class BankCardContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * Both view methods end with a String naming the call, letting one view handle several calls'
     * outcomes.
     */
    public interface IBankCardView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IBankCardPresenter extends MvpPresenter<IBankCardView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Collects one screen's MVP contract: a result callback, the view it feeds and a presenter typed
 * to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:信用基金合同类
 */

public class CreditFundContract {
    /**
     * Success and failure both pass a T plus a method name, so failures can carry data too.
     */
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICreditFundView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ICreditFundPresenter extends MvpPresenter<ICreditFundView> {//presenter需要实现的接口
        void init();


    }
}

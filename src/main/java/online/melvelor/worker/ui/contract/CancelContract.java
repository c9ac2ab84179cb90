/*
 * Bundles one screen's MVP interfaces, with every callback and view method tagged by a name string
 * identifying the call.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:注销合同类
 */

public class CancelContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICancelView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * The single init() method takes nothing and returns nothing; all other presenter behaviour
     * comes from MvpPresenter.
     */
    public interface ICancelPresenter extends MvpPresenter<ICancelView> {//presenter需要实现的接口
        void init();


    }
}

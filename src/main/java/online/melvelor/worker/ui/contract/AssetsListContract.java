/*
 * Defines a screen's callback, view and presenter interfaces; here failures are reported by name
 * alone, without a payload.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类说明：资产列表合同类
 */

public class AssetsListContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        /**
         * Failure carries only the method name, and the view's onFail below has the same
         * single-String shape.
         */
        void onFail(String mothodName);
    }

    public interface IAssetsListView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(String mothodName);
    }

    public interface IAssetsListPresenter extends MvpPresenter<IAssetsListView> {//presenter需要实现的接口
        void init();


    }
}

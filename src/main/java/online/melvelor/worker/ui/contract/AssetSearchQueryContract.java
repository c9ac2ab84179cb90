/*
 * Declares a callback generic in T, a view receiving Object data or failures, and a presenter
 * whose view type is that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类说明：资产搜索查询合同类
 */

public class AssetSearchQueryContract {
    public interface onGetData<T> {
        /**
         * Both success and failure receive a value of the same T, fixed by whoever implements the
         * callback.
         */
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAssetSearchQueryView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IAssetSearchQueryPresenter extends MvpPresenter<IAssetSearchQueryView> {//presenter需要实现的接口
        void init();


    }
}

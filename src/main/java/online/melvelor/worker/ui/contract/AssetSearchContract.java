/*
 * Shapes one screen's MVP wiring through a generic callback, a view interface and a presenter
 * typed to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类说明：资产搜索合同类
 */

public class AssetSearchContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAssetSearchView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        /**
         * Failure here brings an Object payload as well as the name, unlike contracts whose onFail
         * takes only the name.
         */
        void onFail(Object object, String mothodName);
    }

    public interface IAssetSearchPresenter extends MvpPresenter<IAssetSearchView> {//presenter需要实现的接口
        void init();


    }
}

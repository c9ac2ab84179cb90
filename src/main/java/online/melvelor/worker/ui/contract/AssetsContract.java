/*
 * Packs the three MVP interfaces of one screen: a typed result callback, the view it targets and a
 * presenter bound to it.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类说明：资产管理合同类
 */

public class AssetsContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAssetsView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * Extending MvpPresenter with IAssetsView restricts the presenter's view parameter to this
     * contract's view.
     */
    public interface IAssetsPresenter extends MvpPresenter<IAssetsView> {//presenter需要实现的接口
        void init();


    }
}

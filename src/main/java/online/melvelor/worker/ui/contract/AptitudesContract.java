/*
 * Collects three interfaces for one MVP screen: a result callback generic in T, a view with
 * showData and onFail, and its presenter.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:我的资质合同类
 */

public class AptitudesContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAptitudesView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * The qualified generic argument is the same IAptitudesView nested above, so a presenter built
     * on it accepts only this contract's view.
     */
    public interface IAptitudesPresenter extends MvpPresenter<online.melvelor.worker.ui.contract.AptitudesContract.IAptitudesView> {//presenter需要实现的接口
        void init();


    }
}

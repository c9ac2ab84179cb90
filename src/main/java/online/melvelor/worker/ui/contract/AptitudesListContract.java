/*
 * Defines a screen's MVP contract: a callback generic in T, a view taking Object results, and a
 * presenter bound to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:资质列表页合同类
 */

public class AptitudesListContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAptitudesListView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IAptitudesListPresenter extends MvpPresenter<IAptitudesListView> {//presenter需要实现的接口
        /**
         * init() takes no arguments, so any input the presenter needs must reach it by another
         * route.
         */
        void init();


    }
}

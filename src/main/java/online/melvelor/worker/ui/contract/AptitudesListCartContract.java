/*
 * Bundles a typed result callback, a view contract and a presenter contract for one screen, each
 * callback method carrying a method-name string.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:资质列表页合同类
 */

public class AptitudesListCartContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAptitudesListCratView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * Spelled out with its full package path, the argument still names the nested
     * IAptitudesListCratView above, tying this presenter to that view type.
     */
    public interface IAptitudesListCratPresenter extends MvpPresenter<online.melvelor.worker.ui.contract.AptitudesListCartContract.IAptitudesListCratView> {//presenter需要实现的接口
        void init();


    }
}

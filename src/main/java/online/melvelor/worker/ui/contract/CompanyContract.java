/*
 * Defines one screen's MVP contract: a callback generic in T, a view receiving Object results, and
 * a presenter bound to it.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:企业信息管理合同类
 */

public class CompanyContract {
    /**
     * Success and failure share type T and a name string, so one implementation can serve every
     * call.
     */
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICompanyView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ICompanyPresenter extends MvpPresenter<ICompanyView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Collects one screen's result callback generic in T, its view interface and the presenter
 * parameterized by that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:企业信息合同类
 */

public class CompanyInfoContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICompanyInfoView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * The view parameter of MvpPresenter is ICompanyInfoView, so a presenter implementing this
     * works only with that view.
     */
    public interface ICompanyInfoPresenter extends MvpPresenter<ICompanyInfoView> {//presenter需要实现的接口
        void init();


    }
}

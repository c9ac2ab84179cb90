/*
 * Bundles a typed callback, a view interface and a presenter interface for one screen, each result
 * tagged with a method name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:联系人子主体合同类
 */

public class CompanyContactChildContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICompanyContactChildView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface CompanyContactChildPresenter extends MvpPresenter<ICompanyContactChildView> {//presenter需要实现的接口
        void init();


    }
}

/*
 * Holds the callback, view and presenter interfaces of one screen, with each result carrying the
 * name of its call.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Serves purely as a namespace; it declares no state or behaviour of its own.
 */
public class CompanyDeleteContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface ICompanyDeleteView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ICompanyDeletePresenter extends MvpPresenter<ICompanyDeleteView> {//presenter需要实现的接口
        void init();


    }
}

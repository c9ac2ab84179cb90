/*
 * Gathers a callback generic in T, a view that takes Object data or failures, and the presenter
 * typed to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:企业确认合同类
 */

public class CompanyAffirmContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * showData and onFail share the (Object, String) shape, so the String is what tells the view
     * which call answered.
     */
    public interface ICompanyAffirmView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface ICompanyAffirmPresenter extends MvpPresenter<ICompanyAffirmView> {//presenter需要实现的接口
        void init();


    }
}

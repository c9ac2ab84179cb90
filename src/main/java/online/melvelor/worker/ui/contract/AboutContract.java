/*
 * Groups one screen's MVP interfaces: a generic result callback, a view that accepts data or a
 * failure, and a presenter typed to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:关于合同类
 */

public class AboutContract {
    public interface onGetData<T> {
        /**
         * The String names the call, so one callback can tell apart results from several calls.
         */
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAboutView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IAboutPresenter extends MvpPresenter<IAboutView> {//presenter需要实现的接口
        void init();


    }
}

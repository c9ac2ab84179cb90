/*
 * Declares the callback, view and presenter interfaces of one screen, each outcome labelled by the
 * calling method's name.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 描述：明细合同类
 */

public class DetailsContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * The view receives results as Object and failures as Object, both paired with a method name
     * string.
     */
    public interface IDetailsView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IDetailsPresenter extends MvpPresenter<IDetailsView> {//presenter需要实现的接口
        void init();


    }
}

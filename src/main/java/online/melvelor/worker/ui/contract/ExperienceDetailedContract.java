/*
 * Groups one screen's MVP interfaces: a callback generic in T, a view with showData and onFail,
 * and its presenter.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:经验值详情合同类
 */

public class ExperienceDetailedContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    /**
     * Both methods take Object, so the view relies on the String to know what it received.
     */
    public interface IExperienceDetailedView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    public interface IExperienceDetailedPresenter extends MvpPresenter<IExperienceDetailedView> {//presenter需要实现的接口
        void init();


    }
}

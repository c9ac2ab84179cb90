package online.melvelor.worker.mvp.basepresenter;

import online.melvelor.worker.mvp.baseview.MvpView;

/**
 *
 * 基础Presenter接口，V继承BaseView
 */
public interface MvpPresenter<V extends MvpView>
{
    /**
     * View层绑定
     */
    void attachView(V view);

    /**
     * 当View层销毁时解绑view
     * destroy presenter
     */
    void detachView();

}

package online.melvelor.worker.mvp.delegate;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * View层基础代理
 */
public interface BaseDelegateCallback<P extends MvpPresenter,V extends MvpView> {

    /**
     * 创建一个Presenter
     */
    P createPresenter();

    /**
     * 获取Presenter
     */
    P getPresenter();

    /**
     * 设置P层
     */
    void setPresenter();

    /**
     * 获取该Presenter的View
     */
     V getMvpView();
}

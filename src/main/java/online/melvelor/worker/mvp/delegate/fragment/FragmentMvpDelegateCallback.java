package online.melvelor.worker.mvp.delegate.fragment;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;
import online.melvelor.worker.mvp.delegate.BaseDelegateCallback;

/**
 * 用于判断Fragment是否是Mvp的代理类
 */
public interface FragmentMvpDelegateCallback<P extends MvpPresenter, V extends MvpView>
        extends BaseDelegateCallback<P, V> {

}

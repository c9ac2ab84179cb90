package online.melvelor.worker.mvp.baseview;

/**
 * view层使用泛型统一管理
 *
 */
public interface MvpView
{
}

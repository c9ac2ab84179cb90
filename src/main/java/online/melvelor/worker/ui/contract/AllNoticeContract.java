/*
 * Declares the callback, view and presenter interfaces that one MVP screen shares, with success
 * and failure both tagged by a name string.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Description:全部通知合同类
 */

public class AllNoticeContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IAllNoticeView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * The fully qualified name points to the IAllNoticeView declared above, binding the presenter
     * to this contract's own view.
     */
    public interface IAllNoticePresenter extends MvpPresenter<online.melvelor.worker.ui.contract.AllNoticeContract.IAllNoticeView> {//presenter需要实现的接口
        void init();


    }
}

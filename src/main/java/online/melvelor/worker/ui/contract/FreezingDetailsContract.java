/*
 * Collects a generic result callback, a view accepting Object data or failures, and a presenter
 * typed to that view.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类描述：冻结详情合同类
 */

public class FreezingDetailsContract {
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(T results, String mothodName);
    }

    public interface IFreezingDetailsView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(Object object, String mothodName);
    }

    /**
     * The presenter's view type is IFreezingDetailsView, and init() is the only method it adds.
     */
    public interface IFreezingDetailsPresenter extends MvpPresenter<IFreezingDetailsView> {//presenter需要实现的接口
        void init();


    }
}

package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * 类描述：意见反馈合同类
 */

public class FeedbackContract {
    /**
     * Failure carries only the method name with no payload, so the listener learns which call
     * failed but receives no details.
     */
    public interface onGetData<T> {
        void onSuccess(T success, String mothodName);

        void onFail(String mothodName);
    }

    /**
     * The view declares only showData, so it has no separate method to implement when a request
     * fails.
     */
    public interface IFeedbackView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

    }

    public interface IFeedbackPresenter extends MvpPresenter<IFeedbackView> {//presenter需要实现的接口
        void init();


    }
}

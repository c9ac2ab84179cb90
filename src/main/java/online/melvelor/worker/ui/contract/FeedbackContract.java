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
     * A failed submission reaches the view through onFail with the method name.
     */
    public interface IFeedbackView extends MvpView {//view需要实现的接口
        void showData(Object object, String method);

        void onFail(String method);

    }

    public interface IFeedbackPresenter extends MvpPresenter<IFeedbackView> {//presenter需要实现的接口
        void init();


    }
}

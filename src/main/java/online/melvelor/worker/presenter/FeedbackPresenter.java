/*
 * Presenter for submitting feedback: feedback passes the message, contact, images string and type
 * to the model and registers the Subscription. The model answers through onSuccess with an object
 * and type, or through onFail with a message, and both are relayed to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.FeedbackModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.FeedbackContract;
import rx.Subscription;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView> implements FeedbackContract.IFeedbackPresenter, FeedbackContract.onGetData {

   private FeedbackModel model = new FeedbackModel();
   private FeedbackContract.IFeedbackView view;

    @Override
    public void init() {
       view = getMvpView();
       model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
       view.showData(obj, type);
    }

    /**
     * Only a message is received on failure, and it is forwarded to the view.
     */
    @Override
    public void onFail(String errmag) {
       view.onFail(errmag);
    }

    /**
     * All four strings go to the model unchecked; empty or null values are not caught here.
     */
    public void feedback(Context context, String message, String contact, String images, String type) {
       Subscription subscription = model.feedback(context, message, contact, images, type);
       addSubscription(subscription);
    }
}

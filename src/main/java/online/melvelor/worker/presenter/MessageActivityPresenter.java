/*
 * Presenter for the chat message activity. chatTarget forwards a send request to
 * MessageActivityModel, and onSuccess and onFail relay the reply to the view. init must run first
 * to capture the view and register as the model's listener.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MessageActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.activity.MessageActivity;
import online.melvelor.worker.ui.contract.MessageActivityContract;

public class MessageActivityPresenter extends BasePresenter<MessageActivityContract.IMessageActivityView>
        implements MessageActivityContract.IMessageActivityPresenter, MessageActivityContract.onGetData{
    private MessageActivityContract.IMessageActivityView view;
    private MessageActivityModel model = new MessageActivityModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(Object o, String s) {
        view.onFail(o, s);
    }

    /**
     * The parameter is typed MessageActivity, not Context, so only that activity or a subclass can
     * call this. The instance is passed to the model as it is.
     */
    public void chatTarget(MessageActivity messageActivity, int userB, String content) {
        addSubscription(model.chatTarget(messageActivity, userB, content));
    }
}

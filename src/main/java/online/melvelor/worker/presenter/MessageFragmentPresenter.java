/*
 * Presenter for the message fragment. messageNotification forwards a request to
 * MessageFragmentModel, and the model's reply reaches the view through onSuccess or onFail. init
 * must be called first so that the view is set and this presenter is the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MessageFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MessageFragmentContract;

public class MessageFragmentPresenter extends BasePresenter<MessageFragmentContract.MessageFragmentView>
        implements MessageFragmentContract.MessageFragmentPresenter, MessageFragmentContract.onGetData {

    private MessageFragmentContract.MessageFragmentView view;
    private MessageFragmentModel model = new MessageFragmentModel();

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
     * userIds is a single String handed over unchanged. How several ids are joined within it is
     * not decided here.
     */
    public void messageNotification(Context context, int type, String userIds) {
        addSubscription(model.messageNotification(context, type, userIds));
    }
}

/*
 * Connects the message info view to MessageInfoModel. init stores the view and registers as the
 * model's listener, and both callbacks pass through to the view. No request methods are defined
 * here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MessageInfoModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MessageInfoContract;

public class MessageInfoPresenter extends BasePresenter<MessageInfoContract.IMessageInfoView>
        implements MessageInfoContract.IMessageInfoPresenter, MessageInfoContract.onGetData {

    /**
     * This is null until init, and both callbacks dereference it.
     */
    private MessageInfoContract.IMessageInfoView view;
    private MessageInfoModel model = new MessageInfoModel();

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
}

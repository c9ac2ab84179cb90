/*
 * Connects the message settings view to MessageSettingModel. init captures the view and sets this
 * presenter as the model's listener, and onSuccess and onFail hand everything to the view. No
 * requests are defined here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MessageSettingModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MessageSettingContract;

public class MessageSettingPresenter extends BasePresenter<MessageSettingContract.IMessageSettingView>
        implements MessageSettingContract.IMessageSettingPresenter, MessageSettingContract.onGetData{

    /**
     * This is set once in init and not reassigned after that.
     */
    private MessageSettingContract.IMessageSettingView view;
    private MessageSettingModel model = new MessageSettingModel();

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

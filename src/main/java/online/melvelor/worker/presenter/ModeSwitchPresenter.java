/*
 * Presenter for the mode switch screen. showMode forwards the chosen mode to ModeSwitchModel, and
 * onSuccess and onFail pass the reply to the view. init has to run before showMode to capture the
 * view and register as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ModeSwitchModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ModeSwitchContract;

public class ModeSwitchPresenter extends BasePresenter<ModeSwitchContract.IModeSwitchView>
        implements ModeSwitchContract.IModeSwitchPresenter, ModeSwitchContract.onGetData {

    private ModeSwitchContract.IModeSwitchView view;
    private ModeSwitchModel model = new ModeSwitchModel();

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
     * mode is a String sent to the model as given, with no validation here.
     */
    public void showMode(Context context, String mode) {
        addSubscription(model.showMode(context, mode));
    }
}

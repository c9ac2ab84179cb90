/*
 * Presenter for a password and security settings screen. It forwards picture uploads and bank-card
 * lookups to PasswordSecuritySetModel and registers each returned subscription. Results are
 * relayed to the view stored in init, so init must be called before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.PasswordSecuritySetModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PasswordSecuritySetContract;

public class PasswordSecuritySetPresenter extends BasePresenter<PasswordSecuritySetContract.IPasswordSecuritySetView> implements PasswordSecuritySetContract.IPasswordSecuritySetPresenter, PasswordSecuritySetContract.onGetData {

    private PasswordSecuritySetContract.IPasswordSecuritySetView view;
    private PasswordSecuritySetModel model = new PasswordSecuritySetModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Registers this object for the model's callbacks. Requests made before this point would
        // report to no listener.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        // The failure payload and the message are passed on together and unchanged.
        view.onFail(data, message);
    }

    public void uploadPic(Context context, int size, String fileName) {
        // The size and file name go to the model in the same order, and the result comes back
        // through onSuccess or onFail.
        addSubscription(this.model.uploadPic(context, size, fileName));
    }

    public void queryBankInfo(Context context, String bankCard) {
        // The card number is passed as a string, as entered. Any validation is left to the model
        // or the server.
        addSubscription(this.model.queryBankInfo(context, bankCard));
    }
}

/*
 * Presenter for setting a password. Its two setpassword overloads pass their arguments to matching
 * PasswordSetModel calls and register the returned subscriptions. Outcomes reach the view stored
 * in init through onSuccess and onFail, so init has to come first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.PasswordSetModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PasswordSetContract;

public class PasswordSetPresenter extends BasePresenter<PasswordSetContract.IPasswordSetView> implements PasswordSetContract.IPasswordSetPresenter, PasswordSetContract.onGetData {

    private PasswordSetContract.IPasswordSetView view;
    private PasswordSetModel model = new PasswordSetModel();

    @Override
    public void init() {
        this.view = getMvpView();
        // All results from both overloads arrive through this one listener.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        view.onFail(data, message);
    }

    public void setpassword(Context context, String phone, String verificationCode, String password1, String password2, String specialCode) {
        // The six-argument form sends both password entries and a special code. Any check that the
        // two passwords match is not made here.
        addSubscription(this.model.setpassword(context, phone, verificationCode, password1, password2, specialCode));
    }

    public void setpassword(Context context, String phone, String verificationCode, String modifiedInitial) {
        // Java picks this four-argument overload by arity. It carries a single value in place of
        // the two password fields and the special code.
        addSubscription(this.model.setpassword(context, phone, verificationCode, modifiedInitial));
    }
}

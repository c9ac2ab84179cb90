/*
 * Drives login requests through a LoginModel: login, getCode, codeLogin and userInfoIsLockout pass
 * their arguments to the model and register the returned value with addSubscription. Successes
 * reach the view through showData with their type string, while failures carry only a message and
 * go to showFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.LoginModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter, LoginContract.onGetData {

    private LoginContract.ILoginView view;
    private LoginModel model = new LoginModel();

    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    /**
     * Context comes last here, unlike most presenters in this package.
     */
    public void login(String username, String pwd,Context context) {
        addSubscription(model.login(username,pwd,context));
    }

    public void getCode(String phone,String phoneCode,Context context) {
        addSubscription(model.getCode(phone,phoneCode,context));
    }

    public void codeLogin(String userphone, String num,Context context) {
        addSubscription(model.codeLogin(userphone,num,context));
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj,type);
    }

    /**
     * Takes a plain message rather than an object and a type, matching this contract's failure
     * callback.
     */
    @Override
    public void onFail(String msg) {
        view.showFail(msg);
    }

    public void userInfoIsLockout(Context context, int userId) {
        addSubscription(model.userInfoIsLockout(context,userId));
    }
}

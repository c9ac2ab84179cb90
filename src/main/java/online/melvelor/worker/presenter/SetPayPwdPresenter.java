/*
 * Presenter for payment-password tasks. It requests verification codes, resets, verifies, edits
 * and sets the payment password, and sends withdrawal requests through SetPayPwdModel. Each call
 * registers the returned subscription with the base presenter. All results reach the view stored
 * in init through onSuccess and onFail, so init must run first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.SetPayPwdModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.SetPayPwdContract;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.ISetPayPwdView> implements SetPayPwdContract.ISetPayPwdPresenter, SetPayPwdContract.onGetData {

    private SetPayPwdContract.ISetPayPwdView view;
    private SetPayPwdModel model = new SetPayPwdModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Every request below reports through the listener registered here.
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

    public void getCode(String telephone, String action, Context context) {
        // Unlike most methods here, this one takes the context last, and the model receives it in
        // that same position.
        addSubscription(this.model.getCode(telephone, action, context));
    }

    public void resetPayPassword(Context context, String userName, String verificationCode, String newPassword, String passwordNext) {
        // The model takes its arguments in a different order from this method: user name and code
        // first, then the context, then the two new-password entries.
        addSubscription(this.model.resetPayPassword(userName, verificationCode, context, newPassword, passwordNext));
    }

    public void verifyPayPassword(Context context, String oldPhone) {
        // The model receives the phone before the context, the reverse of this method's order.
        addSubscription(this.model.verifyPayPassword(oldPhone, context));
    }

    public void editPayPassword(Context context, String userPhone, String newPhone) {
        // The order passed to the model is user phone, context, then new phone.
        addSubscription(this.model.editPayPassword(userPhone, context, newPhone));
    }

    public void setPayPassword(Context context, String userPhone) {
        addSubscription(this.model.setPayPassword(context, userPhone));
    }

    public void withdrawDemand(Context context, int pas, String amount) {
        // The int is turned into its decimal string before it reaches the model, so 42 becomes
        // "42". The amount is already a string and is passed on unchanged.
        addSubscription(this.model.withdrawDemand(context,String.valueOf(pas),amount));
    }
}

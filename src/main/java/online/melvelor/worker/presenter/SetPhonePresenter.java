/*
 * Presenter for changing the bound phone and linking a WX account. It sends code requests, phone
 * updates and binding data to SetPhoneModel and registers each returned subscription. Results go
 * to the view captured in init, which must run before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.SetPhoneModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.SetPhoneContract;

public class SetPhonePresenter extends BasePresenter<SetPhoneContract.ISetPhoneView> implements SetPhoneContract.ISetPhonePresenter, SetPhoneContract.onGetData {


    private SetPhoneContract.ISetPhoneView view;
    private SetPhoneModel model = new SetPhoneModel();

    @Override
    public void init() {
        this.view = getMvpView();
        // All three requests report through this listener registration.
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

    public void getCode(Context context, String oldPhone, String newPhone) {
        // Both the old and the new number go to the model, in the same order as received here.
        addSubscription(this.model.getCode(context, oldPhone,newPhone));
    }

    public void updatePhone(Context context,  String newPhone, String verificationCode) {
        // The new number and the code are forwarded as given. Success or failure comes back
        // through the callbacks.
        addSubscription(this.model.updatePhone(context,  newPhone,verificationCode));
    }

    public void bindingWxauth(Context context, String wxCode, String openid, String gzhOpenid, String nickname, String imgUrl) {
        // The five values are passed to the model in the same order and are not checked here.
        addSubscription(this.model.bindingWxauth(context,wxCode,openid,gzhOpenid,nickname,imgUrl));
    }
}

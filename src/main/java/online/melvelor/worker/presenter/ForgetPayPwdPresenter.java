/*
 * Presenter for the forgotten pay password screen: getCode requests a code for a phone number,
 * verifyCodeType sends a code with its type, and certifyRealName submits a name and an id card
 * number. Each of these registers its Subscription with the base class. All replies share
 * onSuccess and onFail, which forward to the view, and init must run first to set view and the
 * listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ForgetPayPwdModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ForgetPayPwdContract;
import rx.Subscription;

public class ForgetPayPwdPresenter extends BasePresenter<ForgetPayPwdContract.IForgetPayPwdView> implements ForgetPayPwdContract.IForgetPayPwdPresenter,ForgetPayPwdContract.onGetData{
    private ForgetPayPwdModel model=new ForgetPayPwdModel();
    private ForgetPayPwdContract.IForgetPayPwdView view;
    @Override
    public void init() {
        view=getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info,msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info,msg);
    }


    /**
     * getCode takes the context last, unlike the other methods here, and passes its arguments to
     * the model in that same order.
     */
    public void getCode(String phone, String type,Context context) {
        Subscription subscription=model.getCode(phone,type,context);
        addSubscription(subscription);
    }

    public void userCertify(Context context, String name, String idCard, String file) {

    }

    public void certifyRealName(Context context, String realname, String idcard) {
        Subscription subscription=model.certifyRealName(context,realname,idcard);
        addSubscription(subscription);
    }

    public void verifyCodeType(Context context, String phone, String code, int type) {
        Subscription subscription=model.verifyCodeType(context,phone,code,type);
        addSubscription(subscription);
    }
}

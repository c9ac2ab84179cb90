/*
 * Routes three account operations through UserInformationModel: a profile update, a user fetch and
 * an alipay update. Every result or failure goes back to the view with its action tag. init must
 * be called first, since it both caches the view and registers this presenter as the model's
 * listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.UserInformationModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.UserInformationContract;

public class UserInformationPresenter  extends BasePresenter<UserInformationContract.IUserInformationView> implements UserInformationContract.IUserInformationPresenter, UserInformationContract.onGetData {
    private UserInformationModel model;
    private UserInformationContract.IUserInformationView view;
    public UserInformationPresenter() {
        model = new UserInformationModel();
    }

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }
    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }
    /**
     * All six values after the context go to the model unchanged and in the same order. Nothing
     * here formats or checks sex, birthday, area or idNumber.
     */
    public void updateInfo(Context context, String workerId, String realName, String sex, String birthday, String area, String idNumber){
        addSubscription(model.updateInfo(context, workerId, realName, sex, birthday, area, idNumber));
    }
    public void getUser(Context context){

        addSubscription(model.getUser(context));
    }

    public void updateAlipay(Context context, int type,String alipay){

        addSubscription(model.updateAlipay(context, type,alipay));
    }
}

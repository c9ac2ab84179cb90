/*
 * Has no request methods of its own. It only pairs UserAddModel with the view: init registers this
 * presenter as the model's listener, and each result or failure is passed to the view with its
 * action tag.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.UserAddModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.UserAddContract;

public class UserAddPresenter  extends BasePresenter<UserAddContract.IUserAddView> implements UserAddContract.IUserAddPresenter, UserAddContract.onGetData {
    private UserAddModel model;
    private UserAddContract.IUserAddView view;
    public UserAddPresenter() {
        model = new UserAddModel();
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
}

/*
 * Asks UserMapModel for a worker's information by id and shows the result through the view cached
 * in init. onSuccess and onFail forward the payload and its action tag.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.UserMapModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.UserMapContract;

public class UserMapPresenter extends BasePresenter<UserMapContract.IUserMapView> implements UserMapContract.IUserMapPresenter,UserMapContract.onGetData {
    private UserMapModel model;
    private UserMapContract.IUserMapView view;
    public UserMapPresenter() {
        model = new UserMapModel();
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
     * workerId is an int here and is passed on untouched. The view learns the outcome only through
     * onSuccess or onFail.
     */
    public void  workerInfo(Context context, int workerId) {

        addSubscription(model.workerInfo(context, workerId));

    }
}

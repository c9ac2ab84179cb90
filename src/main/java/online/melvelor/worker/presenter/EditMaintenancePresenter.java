/*
 * Presenter for the contract edit screen: userGetRegiones asks the model for region data by a type
 * string, and contractEdit submits the contract fields; each registers its model Subscription with
 * the base class. Both requests share onSuccess and onFail, so a screen that calls both receives
 * their replies through the same methods.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.EditMaintenanceModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.EditMaintenanceContract;
import rx.Subscription;

public class EditMaintenancePresenter extends BasePresenter<EditMaintenanceContract.IEditMaintenanceView> implements EditMaintenanceContract.IEditMaintenancePresenter,EditMaintenanceContract.onGetData{
    private EditMaintenanceContract.IEditMaintenanceView view;
    private EditMaintenanceModel model=new EditMaintenanceModel();

    @Override
    public void init() {
        view=getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info, msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info, msg);
    }

    public void userGetRegiones(Context context, String type) {
        Subscription subscription=model.userGetRegiones(context,type);
        addSubscription(subscription);
    }

    /**
     * Same fourteen-argument pass-through to the model as in ContactUserPresenter; fields go on in
     * declaration order with no checks here.
     */
    public void contractEdit(Context context, String contractCode, String contractName, int contractType, int warrantyPeriodType,
                             int warrantyPeriod, String startDate, String endDate,
                             String responsible, String mobile, int workerId, String picUrl, double latitude, double longitude) {
        Subscription subscription = model.contractEdit(context, contractCode, contractName, contractType, warrantyPeriodType, warrantyPeriod,
                startDate, endDate, responsible, mobile, workerId, picUrl, latitude, longitude);
        addSubscription(subscription);
    }
}

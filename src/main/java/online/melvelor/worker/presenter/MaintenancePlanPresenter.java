/*
 * Serves a maintenance plan view with a MaintenancePlanModel: ContractCalender, contractList and
 * contractDelPlan forward their arguments to the model and register each returned value with
 * addSubscription. Outcomes come back through onSuccess and onFail to the view set in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenancePlanModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenancePlanContract;

public class MaintenancePlanPresenter extends BasePresenter<MaintenancePlanContract.IMaintenancePlanView> implements MaintenancePlanContract.IMaintenancePlanPresenter, MaintenancePlanContract.onGetData {

    private MaintenancePlanContract.IMaintenancePlanView view;
    private MaintenancePlanModel model = new MaintenancePlanModel();

    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj,type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }

    /**
     * month is a String, handed over without parsing.
     */
    public void ContractCalender(Context context, String month) {
        addSubscription(model.ContractCalender(context,month));
    }

    /**
     * Calls the model's scheduleContractList, not a method named contractList, passing the date
     * string, timestamp and paging values unchanged.
     */
    public void contractList(Context context, String nowDate, long timeStamp, int page, int pageSize) {
        addSubscription(model.scheduleContractList(context,nowDate,timeStamp,page,pageSize));
    }

    /**
     * Deletes by report item id.
     */
    public void contractDelPlan(Context context, int reportItemId) {
        addSubscription(model.contractDelPlan(context,reportItemId));
    }
}

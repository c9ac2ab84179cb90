/*
 * Serves a maintenance contract view with a MaintenanceModel: contractCreate, contractEdit,
 * contractDetail and userGetRegiones forward their arguments to the model and register each
 * returned value with addSubscription. The model's outcomes come back through onSuccess and onFail
 * and reach the view with their type string. init must run first because it assigns the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceContract;

public class MaintenancePresenter extends BasePresenter<MaintenanceContract.IMaintenanceView> implements MaintenanceContract.IMaintenancePresenter, MaintenanceContract.onGetData {

    private MaintenanceContract.IMaintenanceView view;
    private MaintenanceModel model = new MaintenanceModel();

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
     * Thirteen arguments go to the model in the order they are declared, so any change to the
     * model's parameter list must be matched here.
     */
    public void contractCreate(Context context,String title, String contractNum,
                               int category,int provideCycle,int serviceCompanyId,String startTime,String endTime,String address
                                ,String contactName,String contactPhone,double latitude, double longitude) {
        addSubscription(model.contractCreate(context,title,contractNum,category,provideCycle,
                serviceCompanyId, startTime,endTime,address,contactName,contactPhone,latitude,longitude));
    }

    /**
     * Unlike contractCreate, takes bestTime, phone, contractId and describe instead of start and
     * end times, and passes its arguments in declared order.
     */
    public void contractEdit(Context context,String title, String contractNum, int category, int provideCycle, int serviceCompanyId,
                            String bestTime, String phone, String address, String contactName, int contractId,
                             String describe,double latitude, double longitude) {
        addSubscription(model.contractEdit(context,title,contractNum,category,provideCycle,  serviceCompanyId, bestTime,  phone,
                address, contactName, contractId,describe, latitude,longitude));
    }

    public void contractDetail(Context context, int contractId) {
        addSubscription(model.contractDetail(context,contractId));
    }

    /**
     * Makes the same call as HomePresenter.userGetRegiones, but through this presenter's own
     * model.
     */
    public void userGetRegiones(Context context, String regionId) {
        addSubscription(model.userGetRegiones(context,regionId));
    }

}

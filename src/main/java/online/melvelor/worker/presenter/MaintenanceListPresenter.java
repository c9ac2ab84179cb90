/*
 * Serves a maintenance list view with a MaintenanceListModel: contractList, contracDel and
 * contractYearList forward their arguments to the model and register each returned value with
 * addSubscription. Results and failures come back through onSuccess and onFail and reach the view
 * unchanged, once init has stored it.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceListContract;

public class MaintenanceListPresenter extends BasePresenter<MaintenanceListContract.IMaintenanceListView> implements MaintenanceListContract.IMaintenanceListPresenter, MaintenanceListContract.onGetData {

    private MaintenanceListContract.IMaintenanceListView view;
    private MaintenanceListModel model = new MaintenanceListModel();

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
     * Paging values, keyword and status go to the model as given, and no range checks are made
     * here.
     */
    public void contractList(Context context, int page, int pageSize, String keyWord, int status) {
        addSubscription(model.contractList(context,page,pageSize,keyWord,status));
    }

    public void contracDel(Context context, int contractId) {
        addSubscription(model.contracDel(context,contractId));
    }

    /**
     * The year is passed as an int.
     */
    public void contractYearList(Context context, int year) {
        addSubscription(model.contractYearList(context,year));
    }
}

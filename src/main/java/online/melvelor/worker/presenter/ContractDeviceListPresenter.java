/*
 * Presenter for a contract's device list: contractDeviceList passes paging values and a contract
 * id to the model and registers the Subscription, and the model's replies reach the view through
 * onSuccess or onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ContractDeviceListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ContractDeviceListContract;
import rx.Subscription;

public class ContractDeviceListPresenter extends BasePresenter<ContractDeviceListContract.IContractDeviceListView> implements ContractDeviceListContract.IContractDeviceListPresenter, ContractDeviceListContract.onGetData {

    private ContractDeviceListContract.IContractDeviceListView view;
    private ContractDeviceListModel model = new ContractDeviceListModel();

    @Override
    public void init() {
        view = getMvpView();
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

    /**
     * page and pageSize are passed as given; the presenter keeps no paging state, so the caller
     * tracks which page to ask for next.
     */
    public void contractDeviceList(Context context, int page, int pageSize,   String contractId) {
        Subscription subscription = model.contractDeviceList(context, page, pageSize,  contractId);
        addSubscription(subscription);
    }
}

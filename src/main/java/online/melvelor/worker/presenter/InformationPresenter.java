/*
 * Relays the outcomes of an InformationModel to its view: init stores the attached view and
 * registers this presenter as the model's listener, and onSuccess and onFail pass the result and
 * type string straight to the view. It starts no requests itself.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.InformationModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.InformationContract;

public class InformationPresenter extends BasePresenter<InformationContract.IInformationView> implements InformationContract.IInformationPresenter, InformationContract.onGetData {

    private InformationContract.IInformationView view;
    private InformationModel model = new InformationModel();

    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj , String type) {
        view.showData(obj , type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }
}

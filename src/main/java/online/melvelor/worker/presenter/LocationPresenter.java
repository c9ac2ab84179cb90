/*
 * Relays the outcomes of a LocationModel to its view: init captures the attached view and
 * registers this presenter as the model's listener, then onSuccess and onFail forward the result
 * and type string unchanged. No request methods are defined here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.LocationModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.LocationContract;

public class LocationPresenter extends BasePresenter<LocationContract.ILocationView> implements LocationContract.ILocationPresenter, LocationContract.onGetData {

    private LocationContract.ILocationView view;
    private LocationModel model = new LocationModel();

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

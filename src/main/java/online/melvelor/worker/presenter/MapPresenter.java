/*
 * Connects the map view to MapModel: init captures the view and registers this presenter as the
 * model's listener, and each model callback is relayed to the view. No requests are issued from
 * here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MapModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MapContract;

public class MapPresenter extends BasePresenter<MapContract.IMapView>
implements MapContract.IMapPresenter, MapContract.onGetData{
    /**
     * This is null until init, and both callbacks use it.
     */
    private MapContract.IMapView view;
    private MapModel model = new MapModel();
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(Object o, String s) {
        view.onFail(o, s);
    }
}

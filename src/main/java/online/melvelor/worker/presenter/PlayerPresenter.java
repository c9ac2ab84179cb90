/*
 * Presenter that only relays PlayerModel results to its view. init captures the view and registers
 * this object as the model's listener, and both callbacks forward what they receive.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.PlayerModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PlayerContract;

public class PlayerPresenter extends BasePresenter<PlayerContract.IPlayerView> implements PlayerContract.IPlayerPresenter, PlayerContract.onGetData {

    private PlayerContract.IPlayerView view;
    private PlayerModel model = new PlayerModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // The model's callbacks reach this presenter only after this registration.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        // Data and message reach the view unchanged.
        view.onFail(data, message);
    }
}

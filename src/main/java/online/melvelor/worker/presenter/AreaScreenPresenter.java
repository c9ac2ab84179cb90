/*
 * Ties the area filter view to AreaScreenModel; it issues no request of its own, and only forwards
 * the model's success and failure callbacks to the view stored by init.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.AreaScreenModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AreaScreenContract;

public class AreaScreenPresenter extends BasePresenter<AreaScreenContract.IAreaScreenView> implements
        AreaScreenContract.IAreaScreenPresenter,AreaScreenContract.onGetData{
    private AreaScreenContract.IAreaScreenView view;
    private AreaScreenModel model;

    public AreaScreenPresenter() {
        model = new AreaScreenModel();
    }

    /**
     * Must run after the view is attached, since both callbacks use the view cached here.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }

}

/*
 * Connects the about screen's view to AboutModel: the constructor builds the model, init caches
 * the attached view and registers this as the model's listener, and onSuccess and onFail pass the
 * model's results straight to the view.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.AboutModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AboutContract;

public class AboutPresenter extends BasePresenter<AboutContract.IAboutView> implements AboutContract.IAboutPresenter,
        AboutContract.onGetData {

    private AboutContract.IAboutView view;
    private AboutModel model;

    public AboutPresenter() {
        model = new AboutModel();
    }

    /**
     * Must be called after the view is attached and before the model reports, otherwise view is
     * null when a callback arrives.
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

/*
 * Wires ViewExamplesModel to its view without any request method of its own. init caches the view
 * and makes this presenter the model's listener. After that, every success or failure the model
 * reports is handed to the view with its action tag.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.ViewExamplesModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ViewExamplesContract;

public class ViewExamplesPresenter  extends BasePresenter<ViewExamplesContract.IViewExamplesView> implements ViewExamplesContract.IViewExamplesPresenter, ViewExamplesContract.onGetData {
    private ViewExamplesModel model;
    private ViewExamplesContract.IViewExamplesView view;
    public ViewExamplesPresenter() {
        model = new ViewExamplesModel();
    }
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }
}

/*
 * Presenter that connects an OtherModel to its view. init stores the attached view and makes this
 * presenter the model's listener, and from then on successes and failures are forwarded straight
 * to that view.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.OtherModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OtherContract;

public class OtherPersenter extends BasePresenter<OtherContract.IOtherView> implements OtherContract.IOtherPresenter, OtherContract.onGetData {


    private OtherContract.IOtherView view;
    private OtherModel model = new OtherModel();

    @Override
    public void init() {
        // Taken once here, so init must run before any callback from the model can reach the view.
        this.view = getMvpView();
        this.model.setListener(this);

    }

    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }


    @Override
    public void onFail(String message) {
        // Failures here carry only a message string, with no data object, unlike most sibling
        // presenters.
        view.onFail(message);
    }
}

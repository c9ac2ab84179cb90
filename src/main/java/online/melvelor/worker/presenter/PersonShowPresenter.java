/*
 * Presenter whose only role is relaying PersonShowModel results to its view. init captures the
 * view and registers as the model's listener, and both callbacks forward their arguments
 * unchanged.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.PersonShowModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PersonShowContract;

public class PersonShowPresenter extends BasePresenter<PersonShowContract.IPersonShowView> implements PersonShowContract.IPersonShowPresenter, PersonShowContract.onGetData {

    private PersonShowContract.IPersonShowView view;
    private PersonShowModel model = new PersonShowModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Must run before the model reports, because the callbacks below depend on the view stored
        // here.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        // Data and message are passed through without any handling here.
        view.onFail(data, message);
    }
}

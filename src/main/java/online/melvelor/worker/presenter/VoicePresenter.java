/*
 * Pairs VoiceModel with its view. init stores the view and registers this presenter as the model's
 * listener, and results or failures then reach the view with their action tag. A callback arriving
 * before init would hit a null view.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.VoiceModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.VoiceContract;

public class VoicePresenter extends BasePresenter<VoiceContract.IVoiceView> implements VoiceContract.IVoicePresenter, VoiceContract.onGetData {
    private VoiceModel model;
    private VoiceContract.IVoiceView view;
    public VoicePresenter() {
        model = new VoiceModel();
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

/*
 * Connects the new QR code activity's view to NewQrCodeActivityModel. init stores the view and
 * registers as the model's listener, and each callback is relayed to the view. No request methods
 * are defined here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.NewQrCodeActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.NewQrCodeActivityContract;

public class NewQrCodeActivityPersenter extends BasePresenter<NewQrCodeActivityContract.INewQrCodeActivityView>
        implements NewQrCodeActivityContract.INewQrCodeActivityPresenter, NewQrCodeActivityContract.onGetData {

    private NewQrCodeActivityContract.INewQrCodeActivityView view;
    private NewQrCodeActivityModel model = new NewQrCodeActivityModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    /**
     * This single-argument failure callback is forwarded to a matching one-argument view.onFail.
     */
    @Override
    public void onFail(String s) {
        view.onFail(s);
    }
}

/*
 * Presenter for a success-message screen. It asks SuccessMessageModel to refresh the token and
 * registers the returned subscription. The result is forwarded to the view stored in init, so init
 * must be called before the request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.SuccessMessageModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.SuccessMessageContract;

public class SuccessMessagePresenter extends BasePresenter<SuccessMessageContract.ISuccessMessageView> implements SuccessMessageContract.ISuccessMessagePresenter, SuccessMessageContract.onGetData {

    private SuccessMessageContract.ISuccessMessageView view;
    private SuccessMessageModel model = new SuccessMessageModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // The refresh result is delivered only through the listener registered here.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        view.onFail(data, message);
    }

    public void refreshToken(Context context) {
        // Needs only a context. Its outcome arrives later through onSuccess or onFail.
        addSubscription(this.model.refreshToken(context));
    }
}

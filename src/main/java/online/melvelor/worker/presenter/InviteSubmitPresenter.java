/*
 * Links an invite-submit view to an InviteSubmitModel: shareLink sends the user id and auth code
 * to the model and registers the returned value with addSubscription, and outcomes return through
 * onSuccess and onFail to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.InviteSubmitModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.InviteSubmitContract;

public class InviteSubmitPresenter extends BasePresenter<InviteSubmitContract.IInviteSubmitView> implements InviteSubmitContract.IInviteSubmitPresenter, InviteSubmitContract.onGetData {

    private InviteSubmitContract.IInviteSubmitView view;
    private InviteSubmitModel model = new InviteSubmitModel();

    /**
     * Must run before any outcome arrives, as it assigns the view that the callbacks use.
     */
    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj , String type) {
        view.showData(obj , type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }

    public void shareLink(Context context, String userId, String authCode) {
        addSubscription(model.shareLink(context,userId,authCode));
    }
}

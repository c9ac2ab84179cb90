/*
 * Presenter for the "me" fragment. It forwards profile, busy-state, avatar and payment-password
 * requests to MeFragmentModel and hands each returned value to addSubscription. Results, failures
 * and a completion signal each come back through their own callback and are passed to the view as
 * they are. init must run before any request so that the view is set and this presenter is the
 * model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MeFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MeFragmentContract;

public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.MeFragmentView> implements MeFragmentContract.MeFragmentPresenter,MeFragmentContract.onGetData {

    private MeFragmentContract.MeFragmentView view;
    private MeFragmentModel model = new MeFragmentModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(Object var, String cause) {
        view.onFail(var, cause);
    }

    /**
     * This is the only presenter in this set that also relays a completion callback to the view.
     */
    @Override
    public void onCompleted() {
        view.onCompleted();
    }

    /**
     * The argument order is reversed when calling the model: this method takes (isBusy, context),
     * and the model receives (context, isBusy).
     */
    public void updateBusy(boolean isBusy, Context context) {
        addSubscription(model.updateBusy(context, isBusy));
    }

    public void getData(Context context) {
        addSubscription(model.getData(context));
    }

    public void updateInfo(Context context, String userName, String phone, String email, String address, String avatar) {
        addSubscription(model.updateInfo(context, userName, phone, email, address, avatar));
    }

    /**
     * The last two arguments are swapped on the way through. Callers pass (context, orderId, pic),
     * and the model gets (context, pic, orderId).
     */
    public void uploadPic(Context context, int orderId, String pic) {
        addSubscription(model.uploadPic(context, pic, orderId));
    }

    public void getUser(Context context) {
        addSubscription(model.getUser(context));
    }

    public void checkHasPayPassword(Context context) {
        addSubscription(model.checkHasPayPassword(context));
    }

    /**
     * wxCode is passed to the model unchanged, alongside the context.
     */
    public void checkProfilePhoto(Context context, String wxCode) {
        addSubscription(model.checkProfilePhoto(context, wxCode));
    }

    public void userInfoCheckIn(Context context) {
        addSubscription(model.userInfoCheckIn(context));
    }
}

/*
 * Presenter for the new friend screen. It forwards listing, accepting and clearing of invitations
 * to NewFriendModel, and relays replies to the view through onSuccess or onFail. Each request
 * takes a NewFriendActivity rather than a plain Context. init must run first to capture the view
 * and register as the model's listener.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.NewFriendModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.contract.NewFriendContract;

public class NewFriendPresenter extends BasePresenter<NewFriendContract.INewFriendView>
        implements NewFriendContract.INewFriendPresenter, NewFriendContract.onGetData {

    private NewFriendContract.INewFriendView view;
    private NewFriendModel model = new NewFriendModel();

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
    public void onFail(Object o, String s) {
        view.onFail(o, s);
    }

    /**
     * The activity instance and the String are passed straight to the model.
     */
    public void inviteList(NewFriendActivity activity, String s) {
        addSubscription(model.inviteList(activity, s));
    }

    public void accept(NewFriendActivity activity, String id) {
        addSubscription(model.accept(activity, id));
    }

    /**
     * The int and the String are forwarded in the same order they are received.
     */
    public void inviteClear(NewFriendActivity activity, int i, String s) {
        addSubscription(model.inviteClear(activity, i, s));
    }
}

/*
 * Bridges an IM-related view and an IMModel. Request methods pass their arguments to the
 * same-named model method and register the result with addSubscription, while onSuccess and onFail
 * relay model outcomes to the view. Call init first, since view stays null until then.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.IMModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.IMContract;

public class IMPersenter extends BasePresenter<IMContract.IIMView> implements IMContract.IIMPresenter, IMContract.onGetData {

    private IMContract.IIMView view;
    /**
     * One model per presenter, built at field initialization.
     */
    private IMModel model = new IMModel();

    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    /**
     * Hands the result and its type string to the view untouched.
     */
    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj,type);
    }

    @Override
    public void onFail(Object obj, String type) {
        view.onFail(obj,type);
    }

    public void getOrderDetail(Context context,String orderId, double latitude, double longitude) {
        addSubscription(model.getOrderDetail(context,orderId,latitude,longitude));
    }

    public void rewardChatSignUp(Context context, String orderId, int type) {
        addSubscription(model.rewardChatSignUp(context,orderId,type));
    }

    /**
     * Unlike getOrderDetail, takes a cache token string instead of a Context.
     */
    public void getOrderInfo(String cachetoken, String orderId, double latitude, double longitude) {
        addSubscription(model.getOrderInfo(cachetoken,orderId,latitude,longitude));
    }

    /**
     * The order id is an int here, while the other order methods take it as a String.
     */
    public void outOrderContent(int orderId) {
        addSubscription(model.outOrderContent(orderId));
    }

    public void chatGroupMembers(Context context, String groupId) {
        addSubscription(model.chatGroupMembers(context,groupId));
    }

    public void isLockout(int userId) {
        addSubscription(model.isLockout(userId));
    }
}

/*
 * Presenter for the order detail screen. It forwards order loading, chat, co-worker changes,
 * departure, detection start, applications, group creation, lockout checks and reward sign-up to
 * OrderDetailModel, handing each returned value to addSubscription. Every reply comes back through
 * onSuccess or onFail with a command string that the view uses to tell them apart. init must run
 * first to capture the view and register this presenter as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.OrderDetailModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OrderDetailContract;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IOrderDetailView>
        implements OrderDetailContract.IOrderDetailPresenter, OrderDetailContract.onGetData {

    /**
     * This is null until init. A reply arriving earlier would throw a NullPointerException in
     * either callback.
     */
    private OrderDetailContract.IOrderDetailView view;
    private OrderDetailModel model = new OrderDetailModel();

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
     * The longitude comes before the latitude, both here and in the model call. Swapping them at
     * the call site would not be caught, because both are doubles.
     */
    public void getData(Context context, int id, double longitude, double latitude) {
        addSubscription(model.getData(context, id, longitude, latitude));
    }

    public void chatTarget(Context context, int userB, String content) {
        addSubscription(model.chatTarget(context, userB, content));
    }

    public void delCorWorker(Context context, int orderId, int userB) {
        addSubscription(model.delCorWorker(context, orderId, userB));
    }

    public void detectBegin(Context context, int orderId) {
        addSubscription(model.detectBegin(context, orderId));
    }

    /**
     * The coordinates follow the same longitude-then-latitude order as getData.
     */
    public void departure(Context context, int orderId, double longitude, double latitude) {
        addSubscription(model.departure(context, orderId, longitude, latitude));
    }

    public void copyWorker(Context context, int orderId) {
        addSubscription(model.copyWorker(context, orderId));
    }

    /**
     * isCheck is passed through alongside the content, with no branching on it here.
     */
    public void workerApply(Context context, int orderId, String content, boolean isCheck) {
        addSubscription(model.workerApply(context, orderId, content, isCheck));
    }

    public void corWorkerBegin(Context context, int orderId) {
        addSubscription(model.corWorkerBegin(context, orderId));
    }

    public void createGroup(Context context, int type, int orderId, String url, int size, String content) {
        addSubscription(model.createGroup(context, type, orderId, url, size, content));
    }

    /**
     * This is one of two requests here that take no Context; only orderId is sent.
     */
    public void isLockout(int orderId) {
        addSubscription(model.isLockout(orderId));
    }

    /**
     * userA is a String, while userB in chatTarget and delCorWorker is an int.
     */
    public void rewardChatSignUp(Context context, String userA, int orderId) {
        addSubscription(model.rewardChatSignUp(context, userA, orderId));
    }
}

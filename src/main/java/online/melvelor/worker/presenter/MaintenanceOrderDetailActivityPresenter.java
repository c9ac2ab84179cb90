/*
 * Serves the order-detail screen through a MaintenanceOrderDetailActivityModel. Each request
 * method calls the model method of the same name with the same arguments and registers the
 * returned value with addSubscription. The model's outcomes come back through onSuccess and onFail
 * and are passed to the view with their type string. init assigns the view and registers the
 * listener, so it must run before any outcome can arrive.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.MaintenanceOrderDetailActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MaintenanceOrderDetailActivityContract;

public class MaintenanceOrderDetailActivityPresenter extends BasePresenter<MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView> implements MaintenanceOrderDetailActivityContract.MaintenanceOrderDetailActivityPresenter, MaintenanceOrderDetailActivityContract.onGetData {

    private MaintenanceOrderDetailActivityContract.IMaintenanceOrderDetailActivityView view;
    private MaintenanceOrderDetailActivityModel model = new MaintenanceOrderDetailActivityModel();

    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object obj, String type) {
        view.showData(obj,type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }

    /**
     * The order id is a String here, while the later methods take it as an int.
     */
    public void getOrderDetail(Context context, String orderId, double latitude, double longitude) {
        addSubscription(model.getOrderDetail(context,orderId,latitude,longitude));
    }

    /**
     * This overload carries an appointment time as a long, while the one below sends only the
     * order id, and each goes to the matching model overload.
     */
    public void scheduleYuYue(Context context, int orderId, long appointTime) {
        addSubscription(model.scheduleYuYue(context,orderId,appointTime));
    }

    public void scheduleYuYue(Context context, int orderId) {
        addSubscription(model.scheduleYuYue(context,orderId));
    }

    public void workerChuFa(Context context, int orderId) {
        addSubscription(model.workerChuFa(context,orderId));
    }

    /**
     * corWorkerId is a String, passed along with the int order id.
     */
    public void delCorWorker(Context context, String corWorkerId, int orderId) {
        addSubscription(model.delCorWorker(context,corWorkerId,orderId));
    }

    public void chatTarget(Context context, int orderId, String chatType) {
        addSubscription(model.chatTarget(context,orderId,chatType));
    }

    /**
     * userIds is one String rather than a list, forwarded unchanged with the type and token.
     */
    public void createGroup(Context context, int workerId, int orderId, String userIds,int type,
                            String ryToken) {
        addSubscription(model.createGroup(context,workerId,orderId,userIds,type,ryToken));
    }

}

/*
 * Presenter for an unfinished-order list that sends list and trash requests through an
 * UnFinishOrderModel and hands each returned value to addSubscription. Results come back through
 * onSuccess or onFail, which forward data and message unchanged to the view. init must register
 * the listener and fetch the view before the first request.
 */
package online.melvelor.worker.presenter.order;

import android.content.Context;

import online.melvelor.worker.model.order.UnFinishOrderModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.order.UnFinishOrderContract;

public class UnFinishOrderPresenter extends BasePresenter<UnFinishOrderContract.IUnFinishOrderView> implements UnFinishOrderContract.IUnFinishOrderPresenter,UnFinishOrderContract.onGetData {

    private UnFinishOrderContract.IUnFinishOrderView view;
    private UnFinishOrderModel model = new UnFinishOrderModel();
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data,msg);
    }

    @Override
    public void onFail(Object data, String errMessage) {
        view.onFail(data,errMessage);
    }


    public void orderList(Context context, String starttime, String endtime, boolean trash,String name, String deviceserialno,int page) {
        addSubscription(model.orderList(context, starttime, endtime, trash,name, deviceserialno,page));
    }

    /**
     * The outcome arrives through the same onSuccess and onFail as list results, so the view must
     * tell the two apart from data or msg.
     */
    public void orderTrash(Context context, int id) {
        addSubscription(model.orderTrash(context,id));
    }

}

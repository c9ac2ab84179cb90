/*
 * Presenter for a waiting-order list. endingList asks a WaitingOrderModel for data with the given
 * index and adds the returned value to the base presenter's subscriptions, and the model's
 * onSuccess or onFail callbacks are relayed to the view.
 */
package online.melvelor.worker.presenter.order;

import android.content.Context;

import online.melvelor.worker.model.order.WaitingOrderModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.order.WaitingOrderContract;

public class WaitingOrderPresenter extends BasePresenter<WaitingOrderContract.IWaitingOrderView> implements WaitingOrderContract.IWaitingOrderPresenter,WaitingOrderContract.onGetData {

    private WaitingOrderContract.IWaitingOrderView view;
    private WaitingOrderModel model = new WaitingOrderModel();

    @Override
    public void init() {

        // Must run before endingList so the callbacks have a view to forward to.
        view = getMvpView();

        model.setListener(this);

    }

    @Override
    public void onSuccess(Object data,String msg) {

        view.showData(data,msg);

    }

    @Override
    public void onFail(Object data,String msg) {

        view.onFail(data,msg);

    }


    public void endingList(Context context, int index) {
        addSubscription(model.endingList(context,index));
    }
}

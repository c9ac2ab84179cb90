/*
 * Cancels orders through CancelModel: cancelRemark loads the cancel remarks for a type, and
 * orderCancel cancels a demand with a chosen cancel id. Both report to the view stored in init
 * through shared onSuccess and onFail callbacks.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CancelModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CancelContract;

public class CancelPresenter extends BasePresenter<CancelContract.ICancelView> implements CancelContract.ICancelPresenter,CancelContract.onGetData {

    private CancelContract.ICancelView view;
    private CancelModel model;

    public CancelPresenter() {
        model = new CancelModel();
    }

    /**
     * Must run after view attachment; both callbacks use the view set here.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }

    public void cancelRemark(Context context, int type) {
        addSubscription(model.cancelRemark(context,type));
    }
    public void orderCancel(Context context, String demandId, int cancelId) {
        // demandId is a string and cancelId an int, both passed to the model unchanged, with its
        // return value handed to addSubscription.
        addSubscription(model.orderCancel(context,demandId,cancelId));
    }
}

/*
 * Presenter for a waiting-order fragment that issues three kinds of request through a
 * WattingOrderFragmentModel: an ending list by page, user info and worker information. Each
 * returned value goes to addSubscription. All three report back through the same onSuccess and
 * onFail, which pass data and message straight to the view.
 */
package online.melvelor.worker.presenter.order;

import android.content.Context;

import online.melvelor.worker.model.order.WattingOrderFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.order.WattingOrderFragmentContract;

public class WattingOrderFragmentPresenter extends BasePresenter<WattingOrderFragmentContract.IWattingOrderFragmentView> implements WattingOrderFragmentContract.IWattingOrderFragmentPresenter,WattingOrderFragmentContract.onGetData {


    private WattingOrderFragmentContract.IWattingOrderFragmentView view;
    private WattingOrderFragmentModel model = new WattingOrderFragmentModel();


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
    public void onFail(Object data, String msg) {

        view.onFail(data,msg);

    }

    public void endingList(Context context, int page) {

        addSubscription(model.endingList(context,page));

    }

    /**
     * Unlike endingList this takes no Context, and the model call receives no arguments.
     */
    public void getUserInfo() {
        addSubscription(model.getUserInfo());
    }

    public void workerInformation() {
        addSubscription(model.workerInformation());
    }
}

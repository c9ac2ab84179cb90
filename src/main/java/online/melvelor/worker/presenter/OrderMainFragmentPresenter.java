/*
 * Presenter for the main order fragment. It forwards data loading, order listing, the worker index
 * and worker list counts to OrderMainFragmentModel, handing each returned value to
 * addSubscription. Replies come back through onSuccess or onFail and are passed to the view with
 * their command string. init must be called before any request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.OrderMainFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OrderMainFragmentContract;

public class OrderMainFragmentPresenter extends BasePresenter<OrderMainFragmentContract.OrderMainFragmentView>
        implements OrderMainFragmentContract.OrderMainFragmentPresenter, OrderMainFragmentContract.onGetData {

    private OrderMainFragmentContract.OrderMainFragmentView view;
    private OrderMainFragmentModel model = new OrderMainFragmentModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    /**
     * getData needs only the context, and the reply is distinguished by its command string.
     */
    public void getData(Context context) {
        addSubscription(model.getData(context));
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
     * This takes the same filters as OrderChildFragmentPresenter's orderList but has no isRefresh
     * flag.
     */
    public void orderList(Context context, String status, String keyword, boolean isSearchTime, String properties,
                          String title, int perPage) {
        addSubscription(model.orderList(context, status, keyword, isSearchTime, properties, title, perPage));
    }

    /**
     * This and workerListCount take only the context and go through addSubscription like the
     * others.
     */
    public void orderWorkerIndex(Context context) {
        addSubscription(model.orderWorkerIndex(context));
    }

    public void workerListCount(Context context) {
        addSubscription(model.workerListCount(context));
    }
}

/*
 * Presenter for a child order-list fragment. It forwards listing and trashing of orders to
 * OrderChildFragmentModel and hands each returned value to addSubscription. Replies reach the view
 * via onSuccess or onFail. init must be called before either request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.OrderChildFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.OrderChildFragmentContract;

public class OrderChildFragmentPresenter extends BasePresenter<OrderChildFragmentContract.IOrderChildFragmentView>
        implements OrderChildFragmentContract.IOrderChildFragmentPresenter, OrderChildFragmentContract.onGetData {

    private OrderChildFragmentContract.IOrderChildFragmentView view;
    private OrderChildFragmentModel model = new OrderChildFragmentModel();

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
     * All filters and the page size are passed through untouched. Unlike
     * OrderMainFragmentPresenter's orderList, this one also carries isRefresh.
     */
    public void orderList(Context context, String status, String keyword, boolean isSearchTime, String properties, String title, int perPage, boolean isRefresh) {
        addSubscription(model.orderList(context, status, keyword, isSearchTime, properties, title, perPage, isRefresh));
    }

    /**
     * orderId identifies the order to trash, and the reply arrives tagged by command.
     */
    public void orderTrash(Context context, int orderId) {
        addSubscription(model.orderTrash(context, orderId));
    }
}

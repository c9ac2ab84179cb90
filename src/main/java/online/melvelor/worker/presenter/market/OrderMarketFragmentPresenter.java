/*
 * Presenter for an order-market screen that forwards view requests to an OrderMarketFragmentModel
 * and relays the model's results back to the view. Each request method passes the model's returned
 * value to addSubscription from BasePresenter. The model reports back through onSuccess or onFail
 * because init registers this presenter as its listener. init must run before any result arrives,
 * since it is the only place view is assigned.
 */
package online.melvelor.worker.presenter.market;

import android.content.Context;

import online.melvelor.worker.model.market.OrderMarketFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.market.OrderMarketFragmentContract;

public class OrderMarketFragmentPresenter extends BasePresenter<OrderMarketFragmentContract.IOrderMarketFragmentView> implements OrderMarketFragmentContract.OrderMarketFragmentPresenter,OrderMarketFragmentContract.onGetData {


    /**
     * Null until init copies getMvpView() into it; onSuccess and onFail call it without a check.
     */
    private OrderMarketFragmentContract.IOrderMarketFragmentView view;
    private OrderMarketFragmentModel model = new OrderMarketFragmentModel();

    @Override
    public void init() {

        view = getMvpView();

        // Without this registration the model has no listener, so results of the requests below
        // never reach the view.
        model.setListener(this);

    }

    public void getData(Context context) {

    }

    @Override
    public void onSuccess(Object data, String msg) {

        view.showData(data,msg);

    }

    @Override
    public void onFail(Object data, String msg) {

       view.onFail(data,msg);

    }

    public void marketList(Context context, int type, int ordermarketrecord,int pageindex,double lon ,double lat) {
        addSubscription(model.marketList(context,type,ordermarketrecord,pageindex,lon,lat));
    }

    public void createGroup(Context context, int orderid, int fromuser, String fromusername,int touser, String tousername) {
        addSubscription(model.createGroup(context,orderid,fromuser,fromusername,touser,tousername));
    }

    public void chatTarget(Context context, int type, String clienttype) {
        addSubscription(model.chatTarget(context,type,clienttype));
    }

    public void getUser(Context context) {
        addSubscription(model.getUser(context));
    }

    public void isLockout(Context context,int id) {
        addSubscription(model.isLockout(context,id));
    }
}

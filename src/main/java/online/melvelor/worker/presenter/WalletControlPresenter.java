/*
 * Drives wallet operations through WalletControlModel: two balance-in requests, a balance-out
 * request and an account-info query. Each result or failure is passed, with its action tag, to the
 * view cached in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WalletControlModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WalletControlContract;

public class WalletControlPresenter extends BasePresenter<WalletControlContract.IWalletControlView> implements WalletControlContract.IWalletControlPresenter, WalletControlContract.onGetData {
    private WalletControlModel model;
    private WalletControlContract.IWalletControlView view;
    public WalletControlPresenter() {
        model = new WalletControlModel();
    }

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }

    /**
     * amount is an int here but a String in outBalance, so callers must supply the matching type
     * for each call.
     */
    public void  inBalance(Context context,String userId, final int amount, int type){
        addSubscription(model.inBalance(context,userId, amount, type));
    }
    /**
     * Same shape as inBalance, but keyed by orderId instead of userId.
     */
    public void  inBalanceWXPay(Context context, String orderId, final int amount, int type){
        addSubscription(model.inBalanceWXPay(context,orderId, amount, type));
    }
    /**
     * realName and workerId are both ints and are passed on in this order, after amount.
     */
    public void  outBalance(Context context, String amount, int realName, int workerId){
        addSubscription(model.outBalance(context,amount, realName, workerId));
    }
    public void  walletAccountInfo(Context context, int workerId){
        addSubscription(model.walletAccountInfo(context, workerId));
    }

}

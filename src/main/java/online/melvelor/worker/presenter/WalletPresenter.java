/*
 * Requests the wallet balance through WalletModel and forwards the result or failure, with its
 * action tag, to the view captured in init.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.WalletModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.activity.balance.WalletActivity;
import online.melvelor.worker.ui.contract.WalletContract;

public class WalletPresenter extends BasePresenter<WalletContract.IWalletView> implements WalletContract.IWalletPresenter, WalletContract.onGetData{
    private WalletModel model;
    private WalletContract.IWalletView view;

    public WalletPresenter() {
        model = new WalletModel();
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
     * Takes WalletActivity rather than a general Context, so as written only that activity can
     * call it, and only after init has run.
     */
    public void balance(WalletActivity context){
        addSubscription(model.balance(context));
    }
}

/*
 * Fetches paged wallet detail entries through WalletListModel and returns them to the view. init
 * must run first so that the cached view and the model's listener are set before any result
 * arrives.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WalletListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WalletListContract;

public class WalletListPresenter extends BasePresenter<WalletListContract.IWalletListView> implements WalletListContract.IWalletListPresenter, WalletListContract.onGetData {
    private WalletListModel model;
    private WalletListContract.IWalletListView view;

    public WalletListPresenter() {
        model = new WalletListModel();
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
     * type, page and timeType are forwarded as given. This method applies no default value or
     * range check to page.
     */
    public void walletDetails(Context context, int type, int page, String timeType) {
        addSubscription(model.walletDetails(context, type, page, timeType));
    }
}

/*
 * Supports cash withdrawal through CashWithdrawalModel: balance requests the current balance, and
 * withdrawDemand submits a withdrawal to a bank card id. Results are forwarded to the view cached
 * in init through shared success and failure callbacks.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CashWithdrawalModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CashWithdrawalContract;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.ICashWithdrawalView> implements
        CashWithdrawalContract.ICashWithdrawalPresenter,CashWithdrawalContract.onGetData{
    private CashWithdrawalContract.ICashWithdrawalView view;
    private CashWithdrawalModel model;

    public CashWithdrawalPresenter() {
        model = new CashWithdrawalModel();
    }

    /**
     * Call after the view is attached, before either request.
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

    public void withdrawDemand(Context context, int userbankId, String money) {
        // The int card id becomes its decimal string, so 12 becomes "12"; money is passed as the
        // caller's string without parsing, leaving its format to the model.
        addSubscription(model.withdrawDemand(context,String.valueOf(userbankId),money));
    }

    public void balance(Context context) {
        addSubscription(model.balance(context));
    }
}

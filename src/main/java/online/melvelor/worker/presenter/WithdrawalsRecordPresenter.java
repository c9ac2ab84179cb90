/*
 * Loads pages of withdrawal history through WithdrawalsRecordModel and forwards each page or
 * failure to the view. The view reference is set only in init, so init must run before the first
 * request's reply comes back.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WithdrawalsRecordModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WithdrawalsRecordContract;

public class WithdrawalsRecordPresenter extends BasePresenter<WithdrawalsRecordContract.IWithdrawalsRecordView> implements WithdrawalsRecordContract.IWithdrawalsRecordPresenter, WithdrawalsRecordContract.onGetData {
    private WithdrawalsRecordModel model;
    private WithdrawalsRecordContract.IWithdrawalsRecordView view;

    public WithdrawalsRecordPresenter() {
        model = new WithdrawalsRecordModel();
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
     * page and pageSize pass through unchecked, so a zero or negative value reaches the model as
     * it is.
     */
    public void withdrawHistory(Context context, int page, int pageSize) {
        addSubscription(model.withdrawHistory(context, page, pageSize));
    }
}

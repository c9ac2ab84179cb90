/*
 * Presenter for a wallet bonus detail list: walletBonusDetails passes paging values, a date range
 * and an expenditure filter to the model and registers the Subscription. Replies go to the view
 * through onSuccess or onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.CreditFundModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.CreditFundContract;
import rx.Subscription;

public class CreditFundPresenter extends BasePresenter<CreditFundContract.ICreditFundView>  implements CreditFundContract.ICreditFundPresenter,CreditFundContract.onGetData{
    private CreditFundContract.ICreditFundView view;
    private CreditFundModel model=new CreditFundModel();
    @Override
    public void init() {
        view=getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info,msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info,msg);
    }

    /**
     * The date strings and isExpenditure are not parsed or checked here; their format is whatever
     * the model expects.
     */
    public void walletBonusDetails(Context context, int page, int pageSize, String startDate, String endDate, String isExpenditure) {
        Subscription subscription=model.walletBonusDetails(context,page,pageSize,startDate,endDate,isExpenditure);
        addSubscription(subscription);
    }
}

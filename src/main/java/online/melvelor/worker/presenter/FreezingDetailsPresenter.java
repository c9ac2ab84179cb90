/*
 * Presenter for a paged freeze list: freezeList forwards page and pageSize to the model and
 * registers the Subscription. The model's reply is passed to the view through onSuccess or onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.FreezingDetailsModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.FreezingDetailsContract;
import rx.Subscription;

public class FreezingDetailsPresenter extends BasePresenter<FreezingDetailsContract.IFreezingDetailsView> implements FreezingDetailsContract.IFreezingDetailsPresenter,FreezingDetailsContract.onGetData{
    private FreezingDetailsContract.IFreezingDetailsView view;
    private FreezingDetailsModel model=new FreezingDetailsModel();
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
     * No paging state is kept here; the caller chooses each page and its size.
     */
    public void freezeList(Context context, int page, int pageSize) {
        Subscription subscription=model.freezeList(context,page,pageSize);
        addSubscription(subscription);
    }
}

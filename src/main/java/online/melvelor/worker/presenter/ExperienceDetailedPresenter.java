/*
 * Presenter for a paged experience detail list: workerExperienceDetail forwards page and pageSize
 * to the model and registers the returned Subscription. The model's reply comes back through
 * onSuccess or onFail to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.ExperienceDetailedModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.ExperienceDetailedContract;
import rx.Subscription;

public class ExperienceDetailedPresenter extends BasePresenter<ExperienceDetailedContract.IExperienceDetailedView> implements ExperienceDetailedContract.IExperienceDetailedPresenter,ExperienceDetailedContract.onGetData{
    private ExperienceDetailedContract.IExperienceDetailedView view;
    private ExperienceDetailedModel model=new ExperienceDetailedModel();
    @Override
    public void init() {
        // Both callbacks read this field, so calling them before init throws a
        // NullPointerException.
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

    public void workerExperienceDetail(Context context, int page, int pageSize) {
        Subscription subscription=model.workerExperienceDetail(context,page,pageSize);
        addSubscription(subscription);
    }
}

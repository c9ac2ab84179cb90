/*
 * Presenter for a setting screen: getData asks the model for data and updateSetting sends a new
 * int status, each registering its model Subscription. Replies come through onSuccess with an
 * object and type, or through onFail with only a message, and go to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.GetSettingModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.GetSettingContract;
import rx.Subscription;

public class GetSettingPresenter extends BasePresenter<GetSettingContract.IGetSettingView> implements GetSettingContract.IGetSettingPresenter,GetSettingContract.onGetData{
    private GetSettingContract.IGetSettingView view;
    private GetSettingModel model=new GetSettingModel();
    @Override
    public void init() {
        view=getMvpView();
        model.setListener(this);
    }

    public void getData(Context context) {
        Subscription subscription=model.getData(context);
        addSubscription(subscription);
    }

    /**
     * status is not range-checked here and reaches the model exactly as given.
     */
    public void updateSetting(Context context, int status) {
        Subscription subscription=model.updateSetting(context,status);
        addSubscription(subscription);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info,msg);
    }

    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }
}

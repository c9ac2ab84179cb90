/*
 * Connects a platform-catalog screen to SystemPlatformModel. The constructor creates the model,
 * and init caches the view and registers this presenter as the model's listener. The model's
 * results come back through onSuccess and onFail, which pass the object and its action tag
 * straight to the view.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.model.SystemPlatformModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.SystemPlatformContract;

public class SystemPlatformPresenter extends BasePresenter<SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformPresenter, SystemPlatformContract.onGetData {
    private SystemPlatformModel model;
    private SystemPlatformContract.ISystemPlatformView view;
    public SystemPlatformPresenter() {
        model = new SystemPlatformModel();
    }
    @Override
    public void init() {
        // Read once here. onSuccess and onFail use this field, so init must run before any model
        // callback or they will hit a null view.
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
    public void  platformCatalog(Context context, String serviceId, int page){
        addSubscription(model.platformCatalog(context, serviceId, page));
    }

    public void abilityAdd(Context context,ArrayList<String> abilityIds,ArrayList<String> abilityNames){
        addSubscription(model.abilityAdd(context,abilityIds,abilityNames));
    }
}

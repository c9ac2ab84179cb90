/*
 * Presenter for an order detail screen with one request, orderContent, which passes an id, a type
 * and a data string to the model and registers the Subscription. The model's replies are relayed
 * to the view by onSuccess and onFail.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.DetailsModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.DetailsContract;
import rx.Subscription;

public class DetailsPresenter extends BasePresenter<DetailsContract.IDetailsView>  implements DetailsContract.IDetailsPresenter,DetailsContract.onGetData{
    private DetailsModel model=new DetailsModel();
    private DetailsContract.IDetailsView view;
    @Override
    public void init() {
        // Must run before any reply can be shown, since view is null until here.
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


    public void orderContent(Context context, int id, String type, String data) {
        Subscription subscription=model.orderContent(context,id,type,data);
        addSubscription(subscription);
    }
}

/*
 * Presenter for a personal card and certification screen. It starts picture uploads and
 * certification requests through PersonCardModel and registers their subscriptions. The view
 * stored in init receives each result, so init must be called first.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.PersonCardModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.PersonCardContract;

public class PersonCardPresenter extends BasePresenter<PersonCardContract.IPersonCardView> implements PersonCardContract.IPersonCardPresenter, PersonCardContract.onGetData {

    private PersonCardContract.IPersonCardView view;
    private PersonCardModel model = new PersonCardModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Without this registration the model's results would not reach this presenter.
        this.model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(Object data, String message) {
        view.onFail(data, message);
    }


    public void uploadPic(Context context, int num, String type) {
        // The arguments are reordered: the model receives the type string before the count. For
        // example, uploadPic(ctx, 2, "x") calls model.uploadPic(ctx, "x", 2).
        addSubscription(this.model.uploadPic(context, type, num));
    }

    public void certify(Context context, String name, String phone, String code) {
        // Name, phone and code are passed through unchanged and are not checked here.
        addSubscription(this.model.certify(context, name, phone, code));
    }
}

/*
 * Drives the aptitude screen's list and deletions: abilityList pages through entries with an
 * optional keyword, while abilityDel and proficientDel each remove one entry by id. Every result
 * comes back through onSuccess or onFail to the view cached in init. All three requests share
 * those two callbacks, so the view must tell their results apart itself.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AptitudesModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AptitudesContract;

public class AptitudesPresenter extends BasePresenter<AptitudesContract.IAptitudesView> implements AptitudesContract.IAptitudesPresenter,
        AptitudesContract.onGetData {

    private AptitudesContract.IAptitudesView view;
    private AptitudesModel model;

    public AptitudesPresenter() {
        model = new AptitudesModel();
    }

    /**
     * Stores the view and registers the listener; without it the callbacks would dereference a
     * null view.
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

    public void abilityList(Context context, int pageIndex, int pageSize, String keyword) {
        // pageIndex, pageSize and keyword go to the model unchanged, and the model's return value
        // is handed to addSubscription.
        addSubscription(model.abilityList(context,pageIndex,pageSize,keyword));
    }

    public void abilityDel(Context context, int id) {
        addSubscription(model.abilityDel(context,id));
    }

    public void proficientDel(Context context, int id) {
        addSubscription(model.proficientDel(context,id));
    }
}

/*
 * Submits selected aptitude entries with their files: abilityAdd hands both lists to
 * AptitudesListCratModel, which reports back through onSuccess or onFail, and these go unchanged
 * to the view stored by init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.model.AptitudesListCratModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AptitudesListCartContract;

public class AptitudesListCartPresenter extends BasePresenter<AptitudesListCartContract.IAptitudesListCratView> implements
    AptitudesListCartContract.IAptitudesListCratPresenter,AptitudesListCartContract.onGetData{

    private AptitudesListCartContract.IAptitudesListCratView view;
    private AptitudesListCratModel model;

    public AptitudesListCartPresenter() {
        model = new AptitudesListCratModel();
    }

    /**
     * Registering this as the model's listener here means results only arrive once init has run,
     * which must be after the view is attached.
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

    /**
     * Neither list is checked here for size or content; both are passed to the model, and its
     * return value goes to addSubscription.
     */
    public void abilityAdd(Context context, ArrayList<String> makerId, ArrayList<String> filePaths) {
        addSubscription(model.abilityAdd(context,makerId,filePaths));
    }
}

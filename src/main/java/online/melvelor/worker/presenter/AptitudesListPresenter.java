/*
 * Links the aptitude list view to AptitudesListModel; it starts no request itself, only wiring the
 * model's listener in init and forwarding each success or failure callback to the view.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.AptitudesListModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AptitudesListContract;

public class AptitudesListPresenter extends BasePresenter<AptitudesListContract.IAptitudesListView> implements AptitudesListContract.IAptitudesListPresenter,
        AptitudesListContract.onGetData {

    private AptitudesListContract.IAptitudesListView view;
    private AptitudesListModel model;

    public AptitudesListPresenter() {
        model = new AptitudesListModel();
    }

    /**
     * view stays null until this runs, so init must follow view attachment and precede any model
     * callback.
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

}

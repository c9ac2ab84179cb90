/*
 * Presenter for an evaluation screen that owns an EvaluateModel and passes its successful results
 * to the view; init must be called first so the view is fetched and this presenter is registered
 * as the model's listener.
 */
package online.melvelor.worker.presenter.order;

import online.melvelor.worker.model.order.EvaluateModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.order.EvaluateContract;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.IEvaluateView> implements EvaluateContract.IEvaluatePresenter, EvaluateContract.onGetData {

    private EvaluateContract.IEvaluateView view;
    private EvaluateModel model = new EvaluateModel();
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object data, String msg) {

        view.showData(data,msg);

    }

    @Override
    public void onFail(String errMessage) {

    }


}

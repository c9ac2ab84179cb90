/*
 * Presenter for recruiting workers. It asks RecruitWorkerModel to generate a recruit link and
 * registers the returned subscription. The link or the failure is forwarded to the view captured
 * in init, so init must run before the request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.RecruitWorkerModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.RecruitWorkerContract;

public class RecruitWorkerPresenter extends BasePresenter<RecruitWorkerContract.IRecruitWorkerView> implements RecruitWorkerContract.IRecruitWorkerPresenter, RecruitWorkerContract.onGetData {

    private RecruitWorkerContract.IRecruitWorkerView view;
    private RecruitWorkerModel model = new RecruitWorkerModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // The generated link is delivered only through the listener registered here.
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

    public void recruitLinkGeneration(Context context) {
        // Needs only a context. The link comes back later in onSuccess rather than as a return
        // value.
        addSubscription(this.model.recruitLinkGeneration(context));
    }
}

/*
 * Loads worker announcements for the notice screen: announcementWorker starts the model's request,
 * and the model's onSuccess or onFail callback is forwarded unchanged to the view cached in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AllNoticeModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AllNoticeContract;

public class AllNoticePresenter extends BasePresenter<AllNoticeContract.IAllNoticeView> implements
        AllNoticeContract.IAllNoticePresenter,AllNoticeContract.onGetData{
    private AllNoticeContract.IAllNoticeView view;
    private AllNoticeModel model;

    public AllNoticePresenter() {
        model = new AllNoticeModel();
    }

    /**
     * Call after the view is attached; until then view is null and any callback would throw
     * NullPointerException.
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

    public void announcementWorker(Context context) {
        // The model's return value is handed to the inherited addSubscription instead of being
        // kept here.
        addSubscription(model.announcementWorker(context));
    }
}

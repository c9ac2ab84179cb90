/*
 * Connects the market activity's view to MarketActivityModel. init stores the view and makes this
 * presenter the model's listener, then onSuccess and onFail pass each result or failure to the
 * view. No request methods are defined here.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MarketActivityModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MarketActivityContract;

public class MarketActivityPresenter extends BasePresenter<MarketActivityContract.IMarketActivityView>
        implements MarketActivityContract.IMarketActivityPresenter, MarketActivityContract.onGetData{
    /**
     * This is set only in init, so the callbacks depend on init having run.
     */
    private MarketActivityContract.IMarketActivityView view;
    private MarketActivityModel model = new MarketActivityModel();

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object var, String command) {
        view.showData(var, command);
    }

    @Override
    public void onFail(Object o, String s) {
        view.onFail(o, s);
    }
}

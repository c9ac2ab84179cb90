/*
 * Connects the market fragment's view to MarketFragmentModel. init captures the view and registers
 * as the model's listener, and onSuccess forwards each result to the view's showData. Its onFail
 * takes a single String, unlike the two-argument form in most of these presenters.
 */
package online.melvelor.worker.presenter;

import online.melvelor.worker.model.MarketFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.MarketFragmentContract;

public class MarketFragmentPresenter extends BasePresenter<MarketFragmentContract.IMarketFragmentView>
        implements MarketFragmentContract.IMarketFragmentPresenter, MarketFragmentContract.onGetData{
    /**
     * This is null until init assigns it from getMvpView.
     */
    private MarketFragmentContract.IMarketFragmentView view;
    private MarketFragmentModel model = new MarketFragmentModel();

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
    public void onFail(String s) {

    }
}

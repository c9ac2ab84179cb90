/*
 * Keeps a MarketFragmentContract listener and builds a new DataManager on each setListener call;
 * it has no request methods.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MarketFragmentContract;

public class MarketFragmentModel {

    private MarketFragmentContract.onGetData listener;
    private DataManager manager;

    public void setListener(MarketFragmentContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }
}

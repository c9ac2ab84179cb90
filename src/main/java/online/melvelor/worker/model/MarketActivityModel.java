/*
 * Keeps a MarketActivityContract listener and builds a new DataManager on each setListener call;
 * no requests are made from it.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MarketActivityContract;

public class MarketActivityModel {

    private MarketActivityContract.onGetData listener;
    private DataManager manager;

    public void setListener(MarketActivityContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }
}

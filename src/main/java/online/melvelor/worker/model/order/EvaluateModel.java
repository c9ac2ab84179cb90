/*
 * Holds a listener and a DataManager for the evaluate screen, both set by setListener, and issues
 * no requests of its own.
 */
package online.melvelor.worker.model.order;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.order.EvaluateContract;

public class EvaluateModel {
    private DataManager manager;
    private EvaluateContract.onGetData listener;

    public void setListener(final EvaluateContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
}

/*
 * Holds a listener and a DataManager for the ability list screen; no request methods are defined.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AptitudesListContract;

public class AptitudesListModel {
    private DataManager manager;
    private AptitudesListContract.onGetData listener;

    /**
     * Creates the DataManager, so it has to be called before any use of manager.
     */
    public void setListener(AptitudesListContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
}

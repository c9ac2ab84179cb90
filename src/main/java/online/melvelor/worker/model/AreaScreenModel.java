/*
 * Holds a listener and a DataManager for the area filter screen; no request methods are defined.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AreaScreenContract;

public class AreaScreenModel {
    private DataManager manager;
    private AreaScreenContract.onGetData listener;

    /**
     * Must run before manager is used, because the DataManager is created here.
     */
    public void setListener(AreaScreenContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
}

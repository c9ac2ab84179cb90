/*
 * Holds a listener and a DataManager for the About screen; no request method uses them here.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AboutContract;

public class AboutModel {
    private DataManager manager;
    private AboutContract.onGetData listener;

    /**
     * Also creates a new DataManager on each call.
     */
    public void setListener(AboutContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
}

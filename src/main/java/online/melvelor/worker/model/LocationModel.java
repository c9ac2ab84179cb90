/*
 * Keeps the location screen's data listener and, each time setListener runs, creates a fresh
 * DataManager for server requests.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.LocationContract;

public class LocationModel {

    private LocationContract.onGetData listener;
    private DataManager manager;

    public void setListener(LocationContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
}

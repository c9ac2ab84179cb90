/*
 * Stores a MapContract listener and creates a new DataManager whenever setListener is called; it
 * defines no request methods.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MapContract;

public class MapModel {

    private MapContract.onGetData listener;
    private DataManager manager;

    public void setListener(MapContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }
}

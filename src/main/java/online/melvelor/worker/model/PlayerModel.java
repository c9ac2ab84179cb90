/*
 * Stores the given listener and creates a DataManager in setListener; it defines no request
 * methods.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PlayerContract;

public class PlayerModel {
    private DataManager manager;
    private PlayerContract.onGetData listener;

    public void setListener(PlayerContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

}

/*
 * Holds a UserAddContract.onGetData listener and creates a DataManager when it is set; it issues
 * no requests.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.UserAddContract;

public class UserAddModel {

    private UserAddContract.onGetData listener;
    private DataManager manager;

    public void setListener(UserAddContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

}

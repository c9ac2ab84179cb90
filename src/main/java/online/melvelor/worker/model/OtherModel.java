/*
 * Only keeps a listener and creates a `DataManager` when `setListener` is called; it has no
 * requests.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OtherContract;

public class OtherModel {

    private OtherContract.onGetData listener;
    private DataManager manager;

    public void setListener(OtherContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

}

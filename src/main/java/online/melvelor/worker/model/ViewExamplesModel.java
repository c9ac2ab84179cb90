/*
 * Holds a ViewExamplesContract.onGetData listener and creates a DataManager when it is set; it
 * sends no requests.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ViewExamplesContract;

public class ViewExamplesModel {

    private ViewExamplesContract.onGetData listener;
    private DataManager manager;

    public void setListener(ViewExamplesContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }


}

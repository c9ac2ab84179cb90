/*
 * Keeps a listener and creates a DataManager in setListener, but starts no requests of its own.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.InformationContract;

public class InformationModel {
    private InformationContract.onGetData listener;
    private DataManager manager;
    public void setListener(InformationContract.onGetData listener) {
        this.listener = listener;
        manager=new DataManager();
    }
}

/*
 * Only stores a listener and creates a DataManager when setListener is called; it defines no
 * request methods.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PersonShowContract;

public class PersonShowModel {
    private DataManager manager;
    private PersonShowContract.onGetData listener;

    public void setListener(PersonShowContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
}

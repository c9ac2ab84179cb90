/*
 * Stores a listener and creates a DataManager in setListener; the class defines no requests of its
 * own, so neither is used within it.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MessageSettingContract;

public class MessageSettingModel {
    private MessageSettingContract.onGetData listener;
    private DataManager manager;

    public void setListener(MessageSettingContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


}

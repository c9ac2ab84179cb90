/*
 * Stores a listener and creates a DataManager in setListener; the class defines no requests of its
 * own, so neither is used within it.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MessageInfoContract;

public class MessageInfoModel {
    private MessageInfoContract.onGetData listener;
    private DataManager manager;

    public void setListener(MessageInfoContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


}

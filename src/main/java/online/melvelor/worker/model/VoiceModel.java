/*
 * Holds a VoiceContract.onGetData listener and creates a DataManager when it is set; it sends no
 * requests.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.VoiceContract;

public class VoiceModel {

    private VoiceContract.onGetData listener;
    private DataManager manager;

    public void setListener(VoiceContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }


}

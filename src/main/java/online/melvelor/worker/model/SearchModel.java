/*
 * Holds a SearchContract listener and creates a DataManager when setListener is called; it makes
 * no requests of its own.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SearchContract;

public class SearchModel {
    private DataManager manager;
    private SearchContract.onGetData listener;
    public void setListener(SearchContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
}

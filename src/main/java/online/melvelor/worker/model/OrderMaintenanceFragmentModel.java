/*
 * Only stores the listener and creates a `DataManager` in `setListener`; it defines no request
 * methods.
 */
package online.melvelor.worker.model;

import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.OrderMaintenanceFragmentContract;

public class OrderMaintenanceFragmentModel {
    private OrderMaintenanceFragmentContract.onGetData listener;
    private DataManager manager;

    /**
     * Creates the `DataManager` here rather than at construction.
     */
    public void setListener(OrderMaintenanceFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
}

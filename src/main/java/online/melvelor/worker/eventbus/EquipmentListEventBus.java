/*
 * Immutable event carrying one Device.DataBean, held by reference, so edits by a receiver reach
 * the sender's object.
 */
package online.melvelor.worker.eventbus;

import online.melvelor.worker.bean.Device;

/**
 * The replacement device picked in the equipment list.
 */
public class EquipmentListEventBus {

    private Device.DataBean selectData;

    public EquipmentListEventBus(Device.DataBean selectData) {
        this.selectData = selectData;
    }

    public Device.DataBean getSelectData() {
        return selectData;
    }
}

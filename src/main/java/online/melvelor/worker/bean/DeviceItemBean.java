/*
 * Extends the device-by-id record with one read-only catalogType int, which stays 0 if never
 * written.
 */
package online.melvelor.worker.bean;

/**
 * A device picked for a report item: the device record plus its catalog type.
 */
public class DeviceItemBean extends DeviceGetByIdBean {

    private int catalogType;

    public int getCatalogType() {
        return catalogType;
    }
}

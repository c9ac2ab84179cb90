/*
 * Pairs a list of ListInspectorsBean with a list of ListRepairorsBean. Both lists are null until
 * set, and each setter stores the caller's list reference as it is, without copying.
 */
package online.melvelor.worker.bean;

import java.util.List;

public class SelectedWorkersBean {
    private List<ListInspectorsBean> listInspectors;
    private List<ListRepairorsBean> listRepairors;

    public List<ListInspectorsBean> getListInspectors() {
        return listInspectors;
    }

    public void setListInspectors(List<ListInspectorsBean> listInspectors) {
        this.listInspectors = listInspectors;
    }

    public List<ListRepairorsBean> getListRepairors() {
        return listRepairors;
    }

    public void setListRepairors(List<ListRepairorsBean> listRepairors) {
        this.listRepairors = listRepairors;
    }
}

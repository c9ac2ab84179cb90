/*
 * Event carrying a list of AptitudesListBean levels. The constructor keeps the caller's list
 * itself, so the sender and every receiver share one mutable ArrayList.
 */
package online.melvelor.worker.eventbus;

import online.melvelor.worker.service.bean.AptitudesListBean;

import java.util.ArrayList;

/**
 * Carries the service catalogue level stack back to the platform list.
 */
public class AptitudesListEventBus {

    private ArrayList<AptitudesListBean> dataBeans;

    public AptitudesListEventBus(ArrayList<AptitudesListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public ArrayList<AptitudesListBean> getDataBeans() {
        return dataBeans;
    }
}

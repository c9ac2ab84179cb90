/*
 * Immutable event holding a List of ParmsMainBean; the list is kept by reference, so later changes
 * by the sender are visible to receivers.
 */
package online.melvelor.worker.eventbus;

import online.melvelor.worker.bean.ParmsMainBean;

import java.util.List;

/**
 * The device parameters chosen on the parameter page.
 */
public class ReportItemParmEventBus {

    private List<ParmsMainBean> parmsBeans;

    public ReportItemParmEventBus(List<ParmsMainBean> parmsBeans) {
        this.parmsBeans = parmsBeans;
    }

    public List<ParmsMainBean> getParmsBeans() {
        return parmsBeans;
    }
}

/*
 * Immutable event carrying a title, the level stack, the current selection list and an int
 * selection type, all fixed by the constructor.
 */
package online.melvelor.worker.eventbus;

import online.melvelor.worker.service.bean.AptitudesListBean;

import java.util.ArrayList;

/**
 * The service catalogue level stack and the current selection; seleteType 1 is system,
 * 0 special service.
 */
public class SystemPlatformEventBus {

    private String title;
    /**
     * Both lists are held by reference, so the sender and every receiver share the same ArrayList
     * objects.
     */
    private ArrayList<AptitudesListBean> aptitudesListBean;
    private ArrayList<AptitudesListBean> seletData;
    private int seleteType;

    public SystemPlatformEventBus(String title,
            ArrayList<AptitudesListBean> aptitudesListBean,
            ArrayList<AptitudesListBean> seletData,
            int seleteType) {
        this.title = title;
        this.aptitudesListBean = aptitudesListBean;
        this.seletData = seletData;
        this.seleteType = seleteType;
    }

    public ArrayList<AptitudesListBean> getAptitudesListBean() {
        return aptitudesListBean;
    }

    public ArrayList<AptitudesListBean> getSeletData() {
        return seletData;
    }

    public int getSeleteType() {
        return seleteType;
    }
}

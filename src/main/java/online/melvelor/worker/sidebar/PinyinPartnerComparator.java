/*
 * Sorts MaintenanceParterListBean items by reusing PinyinComparator.compareLetters on getLetters,
 * so the helper list and the contact list group their entries alike.
 */
package online.melvelor.worker.sidebar;

import java.util.Comparator;

import online.melvelor.worker.bean.MaintenanceParterListBean;

/**
 * Orders helpers by their index letter, A to Z, with "#" last.
 */
public class PinyinPartnerComparator implements Comparator<MaintenanceParterListBean> {

    @Override
    public int compare(MaintenanceParterListBean o1, MaintenanceParterListBean o2) {
        return PinyinComparator.compareLetters(o1.getLetters(), o2.getLetters());
    }
}

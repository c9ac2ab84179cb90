/*
 * Sorts contacts by getLetters, with "#" after every other value and plain String order otherwise.
 */
package online.melvelor.worker.sidebar;

import java.util.Comparator;

import online.melvelor.worker.bean.WorkerFriendsBean;

/**
 * Orders contacts by their index letter, A to Z, with "#" last.
 */
public class PinyinComparator implements Comparator<WorkerFriendsBean> {

    @Override
    public int compare(WorkerFriendsBean o1, WorkerFriendsBean o2) {
        return compareLetters(o1.getLetters(), o2.getLetters());
    }

    static int compareLetters(String l1, String l2) {
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // String.valueOf lets a null letter compare as the text "null" instead of throwing.
        return String.valueOf(l1).compareTo(String.valueOf(l2));
    }
}

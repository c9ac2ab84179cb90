/*
 * Shows the area picker as up to two AlertDialog lists. The constructor stores the inputs, init
 * builds the top-level names and show opens the first dialog; a tap either selects at once or
 * opens the chosen area's sub-list, and each selection reaches the callback as a new SelectBean.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.bean.AreaAllAddress;
import online.melvelor.worker.bean.SelectBean;

/**
 * Two-level area picker: an area, then one of its sub-areas. The first entry of each level,
 * named allName, stands for the whole level above it (id -1 at the top, the area's own id
 * below). The pick is returned as a SelectBean holding the area id.
 */
public class PickViewUtilsTwoList {
    private Activity activity;
    private String title;
    private String allName;
    private ArrayList<AreaAllAddress> list;
    private ResaultCallBack callBack;
    /**
     * Top-level labels: allName at index 0 and list entry i at index i + 1.
     */
    private String[] names;

    public PickViewUtilsTwoList(Activity activity, String title, String allName, ArrayList<AreaAllAddress> list, ResaultCallBack callBack) {
        this.activity = activity;
        this.title = title;
        this.allName = allName;
        this.list = list;
        this.callBack = callBack;
    }

    /** Builds the first level; call once before show(). */
    public void init() {
        names = new String[list.size() + 1];
        names[0] = allName;
        for (int i = 0; i < list.size(); i++) {
            names[i + 1] = list.get(i).getName();
        }
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            select(-1);
                        } else {
                            // Indices are shifted by the allName entry, so tapping the second row
                            // opens list.get(0).
                            showSecond(list.get(which - 1));
                        }
                    }
                })
                .show();
    }

    private void showSecond(final AreaAllAddress area) {
        // getTwoLevelAreaList puts an allName entry (id -1) first on every call; it is read once
        // and taken out again so the next opening doesn't add a second one.
        List<AreaAllAddress.AreaAllAddressTwo> children = area.getTwoLevelAreaList(allName);
        // Names and ids are copied to arrays before the list is changed, so the dialog keeps the
        // allName row.
        String[] childNames = new String[children.size()];
        final int[] childIds = new int[children.size()];
        for (int i = 0; i < children.size(); i++) {
            childNames[i] = children.get(i).getName();
            childIds[i] = children.get(i).getId();
        }
        children.remove(0);
        // An area whose only entry was allName is selected directly, without a second dialog.
        if (children.isEmpty()) {
            select(area.getId());
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(area.getName())
                .setItems(childNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An id of -1 marks the allName row and stands for the area itself: in an
                        // area with id 12 and rows [allName(-1), 15, 16], row 0 gives 12 and row 2
                        // gives 16.
                        select(childIds[which] == -1 ? area.getId() : childIds[which]);
                    }
                })
                .show();
    }

    private void select(int id) {
        SelectBean selectBean = new SelectBean();
        selectBean.setSelectId(id);
        // Runs on the UI thread from the dialog click; a list dialog closes itself after an item
        // is picked.
        callBack.CallBack(selectBean);
    }

    public interface ResaultCallBack {
        void CallBack(SelectBean sb);
    }
}

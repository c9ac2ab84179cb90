/*
 * A dialog that lists the chosen workers through MaintenanceParterSiginAdapter and returns the
 * picked lead to a yes listener. The list passed in is shared with the adapter and read again on
 * confirm, so the choice made in the list is what gets returned. Cancel goes to the no listener,
 * or closes the dialog when none is set.
 */
package online.melvelor.worker.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.ui.adapter.MaintenanceParterSiginAdapter;

/**
 * Picks the lead among the workers chosen for a maintenance task: a single-choice list, "确定" and
 * "取消". "确定" with nobody picked only asks for a pick.
 */
public class MaintenanceParterDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MaintenanceParterDialog(final Activity activity, final ArrayList<MaintenanceParterListBean> list) {
        super(activity, R.style.ViewDialog);
        setContentView(R.layout.view_recycler_dialog);
        RecyclerView rv_dialog = findViewById(R.id.rv_dialog);
        rv_dialog.setLayoutManager(new MyLinearLayoutManager(activity));
        // The list goes to the adapter as it is. The yes handler reads getSelete from these same
        // objects, so a pick must be written into them.
        rv_dialog.setAdapter(new MaintenanceParterSiginAdapter(activity, list));
        findViewById(R.id.tv_yes_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaintenanceParterListBean lead = null;
                // Keeps the last bean with getSelete() == 1, which in a single-choice list is the
                // only one.
                for (MaintenanceParterListBean bean : list) {
                    if (bean.getSelete() == 1) {
                        lead = bean;
                    }
                }
                if (lead == null) {
                    // The dialog stays open so a lead can still be picked.
                    MyToast.makeTosht(activity, "请指定负责人");
                    return;
                }
                // Without a yes listener nothing happens and the dialog stays open; closing it is
                // left to the listener.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(lead);
                }
            }
        });
        findViewById(R.id.tv_no_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A no listener replaces the default dismiss, so it must close the dialog itself
                // if that is wanted.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick(MaintenanceParterListBean workerPerson);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

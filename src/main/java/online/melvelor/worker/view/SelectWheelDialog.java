/*
 * Fills a NumberPicker with one label per list entry, each year followed by "年". The picker index
 * is kept equal to the list position, so the chosen entry is read back with list.get(getValue()).
 * With a null or empty list, the picker is left unset and 确定 only dismisses, posting nothing.
 */
package online.melvelor.worker.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.contractYearListBean;
import online.melvelor.worker.eventbus.ContractYearListEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Year filter of the contract list: a wheel of the given years at the bottom of the screen,
 * starting on the last one. "确定" posts the year shown as a {@link ContractYearListEventBus}; the
 * list screen that receives it closes the dialog.
 */
public class SelectWheelDialog extends Dialog {

    public SelectWheelDialog(Activity activity, final ArrayList<contractYearListBean> list) {
        super(activity, R.style.ViewDialog);
        setContentView(R.layout.view_select_wheel_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_year = findViewById(R.id.np_year_dialog);
        // Worked out once here. Both the setup and the click handler test it, so list.get is
        // reached only when the list has entries.
        final boolean hasYears = list != null && !list.isEmpty();
        if (hasYears) {
            String[] years = new String[list.size()];
            for (int i = 0; i < years.length; i++) {
                years[i] = list.get(i).getYear() + "年";
            }
            np_year.setDisplayedValues(years);
            np_year.setMinValue(0);
            np_year.setMaxValue(years.length - 1);
            np_year.setWrapSelectorWheel(false);
            // For example, three years give indices 0 to 2 and the wheel opens on 2, the last
            // entry. With wrapping off, the wheel stops at either end.
            np_year.setValue(years.length - 1);
        }
        findViewById(R.id.tv_yes_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasYears) {
                    // The bean's year is posted as it is, without the "年" added for display, and
                    // the dialog is not dismissed here.
                    EventBus.getDefault().post(new ContractYearListEventBus(list.get(np_year.getValue()).getYear()));
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_no_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

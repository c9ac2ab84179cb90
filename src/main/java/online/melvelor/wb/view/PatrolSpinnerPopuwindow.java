/*
 * Shows a list of titles as a drop-down under an anchor view. The constructor builds a vertical
 * RecyclerView fed by PatrolSpinnerPopAdapter and makes it the whole content of the popup.
 * showPopupWindow and dismissPopupWindow only wrap the PopupWindow calls.
 */
package online.melvelor.wb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;

import online.melvelor.worker.ui.adapter.PatrolSpinnerPopAdapter;

/**
 * A drop-down list under an anchor view. A tapped row is posted as PatrolDetailEventBus by
 * PatrolSpinnerPopAdapter; the host decides what to open and whether to close the popup.
 */
public class PatrolSpinnerPopuwindow extends PopupWindow {

    public PatrolSpinnerPopuwindow(Context context, ArrayList<String> titles) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PatrolSpinnerPopAdapter(context, titles));
        setContentView(list);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches are allowed and a background drawable is set together, because older
        // platform releases only dismiss a popup on an outside tap when it has a background.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopupWindow() {
        dismiss();
    }
}

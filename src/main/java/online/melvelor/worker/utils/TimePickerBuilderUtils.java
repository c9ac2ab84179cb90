/*
 * Wraps a date-only wheel picker. The constructor builds it once with an initial date and a
 * min/max range, and the show methods display it. A confirmed choice is passed as a Date to
 * whichever listener was registered last. The listener can be set before or after construction,
 * because the callback reads the field only when a date is confirmed.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import online.melvelor.worker.R;

public class TimePickerBuilderUtils {

    TimePickerView pvTime;
    public interface  OnTimeSelectUtilsListener {
        public void onItemClick(Date date);
    }
    OnTimeSelectUtilsListener OnTimeSelect;
    /**
     * Only the year, month and day wheels are shown, with hour, minute and second turned off. The
     * wheels wrap around, and tapping outside does not dismiss the picker. time sets the first
     * selection, and min/max limit what can be picked.
     */
    public TimePickerBuilderUtils(Context context, Calendar time, Calendar min, Calendar max) {

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A confirmation made while no listener is registered is dropped.
                if (OnTimeSelect != null){
                    OnTimeSelect.onItemClick(date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(15)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(time)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setTitleBgColor(context.getResources().getColor(R.color.colorWhite))
                .setBgColor(context.getResources().getColor(R.color.colorWhite))
                .setRangDate(min, max)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    public void TimePickerShow(){

        if (!pvTime.isShowing()){
            pvTime.show();
        }

    }
    /**
     * Moves the wheels to time before showing; if the picker is already showing, only the
     * selection changes.
     */
    public void TimePickerShow(Calendar time){

        pvTime.setDate(time);
        if (!pvTime.isShowing()){
            pvTime.show();
        }

    }
    public void setOnTimeSelectListener(OnTimeSelectUtilsListener onTimeSelect){
        OnTimeSelect = onTimeSelect;
    }
}

/*
 * Builds a popup offering two choices and a close button, and reports which choice was tapped
 * through one listener. initPopupWindow inflates the layout, wires the click handlers and returns
 * the window without showing it, so the caller decides where it appears. The listener field is
 * read at click time, not when the window is built, so setOnYesOrNoListener may be called before
 * or after initPopupWindow, and the latest listener wins. Tapping a choice does not dismiss the
 * window; only the close button, an outside touch or the caller does.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import online.melvelor.worker.R;

public class PopupWindowOrderUtils {

    /**
     * Null until setOnYesOrNoListener is called; while null, taps on the two choices are ignored.
     */
    PopupWindowOrderUtilsListener popupWindowOrderUtilsListener = null;

    public PopupWindow initPopupWindow(final Activity context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.popupwindow_ys_layout, null);

        // Full screen width, with height sized to the layout. The window is not focusable, and
        // outside touches dismiss it; on older Android versions that dismissal only works once a
        // background drawable is set, hence the empty BitmapDrawable.
        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置焦点
        popupWindow.setFocusable(false);
        //设置外部点击关闭
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置动画
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style_bottom);

        TextView    btn1  = (TextView)  inflate.findViewById(R.id.btn1);   //管理方
        btn1.setText("管理方");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindowOrderUtilsListener!=null){
                    // The first choice reports false and the second reports true.
                    popupWindowOrderUtilsListener.OnPopupWindowOrderListener(false);
                }
            }
        });
        TextView    btn2  = (TextView)  inflate.findViewById(R.id.btn2);   //服务方
        btn2.setText("服务方");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindowOrderUtilsListener!=null){
                    popupWindowOrderUtilsListener.OnPopupWindowOrderListener(true);
                }
            }
        });
        TextView    btn3  = (TextView)  inflate.findViewById(R.id.colse);   //关闭
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every dismissal, whatever its cause, resets the host activity's window to full opacity,
        // so any dimming applied while the popup was shown is undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.view.WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha=1f;
                context.getWindow().setAttributes(params);
            }
        });
        return popupWindow;
    }

    public void setOnYesOrNoListener(PopupWindowOrderUtilsListener popupWindowOrderUtilsListener){
        this.popupWindowOrderUtilsListener = popupWindowOrderUtilsListener;
    }

    public interface PopupWindowOrderUtilsListener{
        void OnPopupWindowOrderListener(boolean b);
    }
}

/*
 * Sets a TextView's width in proportion to a numeric value, replacing its layout params with
 * RelativeLayout ones that fill the parent's height.
 */
package online.melvelor.worker.utils;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewUtils {
    private static int maxWidth = 700;
    private static double total = 30000;
    public static void setVoiceWidth(TextView textView, double i){
        // Scales i by 700/30000, caps it at 400 and then adds 300: i = 15000 gives 350, so the
        // width is 650.
        int width =(int)(maxWidth / total * i);
        if (width > 400){
            width = 400;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width + 300,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        textView.setLayoutParams(params);
    }

}

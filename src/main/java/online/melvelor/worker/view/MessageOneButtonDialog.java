package online.melvelor.worker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import online.melvelor.worker.R;

/**
 * Notice dialog with a single button. It closes only through that button (not with back or a tap
 * outside), so the notice is always acknowledged; without a listener the button only closes it.
 */
public class MessageOneButtonDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;

    public MessageOneButtonDialog(Context context, String message) {
        this(context, message, "确定");
    }

    public MessageOneButtonDialog(Context context, String message, String yesStr) {
        super(context, R.style.ViewDialog);
        setContentView(R.layout.view_message_dialog);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_message_dialog)).setText(message);
        findViewById(R.id.tv_no_dialog).setVisibility(View.GONE);
        findViewById(R.id.v_line_dialog).setVisibility(View.GONE);
        TextView tv_yes = findViewById(R.id.tv_yes_dialog);
        tv_yes.setText(yesStr);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}

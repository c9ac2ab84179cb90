package online.melvelor.worker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import online.melvelor.worker.R;

/**
 * Question dialog: a message with a "yes" button on the left and a "no" button on the right. A
 * button without a listener only closes the dialog.
 */
public class MessageDialog extends Dialog {
    private TextView tv_message_dialog;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MessageDialog(Context context, String message) {
        this(context, message, "确定", "取消");
    }

    public MessageDialog(Context context, String message, String yesStr, String noStr) {
        super(context, R.style.ViewDialog);
        setContentView(R.layout.view_message_dialog);
        tv_message_dialog = findViewById(R.id.tv_message_dialog);
        tv_message_dialog.setText(message);
        TextView tv_yes = findViewById(R.id.tv_yes_dialog);
        TextView tv_no = findViewById(R.id.tv_no_dialog);
        tv_yes.setText(yesStr);
        tv_no.setText(noStr);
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
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Replaces the message, also while the dialog shows.
     */
    public void setContent(String message) {
        tv_message_dialog.setText(message);
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

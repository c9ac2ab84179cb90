package online.melvelor.worker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import online.melvelor.worker.R;

/**
 * Dialog asking for a line of text (a title, a field with a hint, "确定" and "取消"). "确定" hands
 * the trimmed text to the listener, which decides whether to close the dialog.
 */
public class MessageEditTextDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MessageEditTextDialog(Context context, String title, String hint) {
        super(context, R.style.ViewDialog);
        setContentView(R.layout.view_edit_text_dialog);
        ((TextView) findViewById(R.id.tv_title_dialog)).setText(title);
        final EditText et_content = findViewById(R.id.et_content_dialog);
        et_content.setHint(hint);
        findViewById(R.id.tv_yes_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(et_content.getText().toString().trim());
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_no_dialog).setOnClickListener(new View.OnClickListener() {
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

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick(String content);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

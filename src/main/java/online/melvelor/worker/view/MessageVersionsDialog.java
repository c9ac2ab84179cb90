package online.melvelor.worker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import online.melvelor.worker.R;

/**
 * New-version dialog: the version's name, date and notes with "立即更新" and "以后再说". "立即更新"
 * swaps the buttons for a download progress bar ({@link #setProgressBar}) and tells the listener,
 * which starts the download; the caller closes the dialog when it ends.
 */
public class MessageVersionsDialog extends Dialog {
    private ProgressBar pb_download;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    /**
     * @param path       the package's path on the server (the caller downloads it; not shown)
     * @param cancelable false for an update that may not be put off: no "以后再说", and back does
     *                   not close the dialog
     */
    public MessageVersionsDialog(Context context, String name, String path, String time, String note, boolean cancelable) {
        super(context, R.style.ViewDialog);
        setContentView(R.layout.view_versions_dialog);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_version_dialog)).setText("版本：" + name);
        ((TextView) findViewById(R.id.tv_time_dialog)).setText("发布时间：" + time);
        ((TextView) findViewById(R.id.tv_note_dialog)).setText(note);
        pb_download = findViewById(R.id.pb_download_dialog);
        if (!cancelable) {
            findViewById(R.id.tv_no_dialog).setVisibility(View.GONE);
            findViewById(R.id.v_line_dialog).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_yes_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.ll_buttons_dialog).setVisibility(View.GONE);
                pb_download.setVisibility(View.VISIBLE);
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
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

    /**
     * @param progress the download's progress in percent
     */
    public void setProgressBar(int progress) {
        pb_download.setProgress(progress);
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

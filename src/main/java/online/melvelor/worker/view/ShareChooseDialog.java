/*
 * Builds a full-width dialog anchored to the bottom of the window. Each of three views reports its
 * index in TARGETS to a single listener, and a fourth view only dismisses the dialog. The click
 * handlers read the listener field when clicked, so it can be set before or after the dialog is
 * built.
 */
package online.melvelor.worker.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import online.melvelor.worker.R;

/**
 * Share target chooser at the bottom of the screen. The listener gets 0 for WeChat friends, 1 for
 * WeChat moments and 2 for QQ; "取消" only closes it.
 */
public class ShareChooseDialog extends Dialog {
    /**
     * The order here sets the number each view reports: the views at positions 0, 1 and 2 pass
     * those numbers to onItemDeleteClick.
     */
    private static final int[] TARGETS = {R.id.tv_wechat_dialog, R.id.tv_moments_dialog, R.id.tv_qq_dialog};
    private OnShareClickListener onShareClickListener;

    public ShareChooseDialog(Activity activity) {
        super(activity, R.style.ViewDialog);
        setContentView(R.layout.view_share_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < TARGETS.length; i++) {
            // Each pass takes its own final copy of i, so every anonymous listener keeps its own
            // index rather than sharing the loop variable.
            final int num = i;
            findViewById(TARGETS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, these clicks do nothing. None of these three handlers
                    // dismisses the dialog.
                    if (onShareClickListener != null) {
                        onShareClickListener.onItemDeleteClick(num);
                    }
                }
            });
        }
        findViewById(R.id.tv_no_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onItemDeleteClick(int num);
    }
}

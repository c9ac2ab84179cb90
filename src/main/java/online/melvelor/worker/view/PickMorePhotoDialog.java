package online.melvelor.worker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;

/**
 * "拍照 / 从相册选择 / 取消" at the bottom of the screen. The photo comes back to the screen's
 * onActivityResult: with RequestCode.TAKINGPICTURES and its path in the String extra "result",
 * or with RequestCode.SELECTPICTURES and the paths (at most the given number) in the String list
 * extra "result".
 */
public class PickMorePhotoDialog extends Dialog {
    protected final Activity activity;
    private final int max;

    /**
     * @param isSingle true picks one picture from the gallery whatever max says
     * @param max      how many pictures may still be added; under 1 nothing can be picked
     */
    public PickMorePhotoDialog(Activity activity, boolean isSingle, int max) {
        super(activity, R.style.ViewDialog);
        this.activity = activity;
        this.max = isSingle ? 1 : max;
        setContentView(R.layout.view_pick_photo_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.tv_camera_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startPick(PickPhotoActivity.newIntent(getContext(), true, 1), RequestCode.TAKINGPICTURES);
            }
        });
        findViewById(R.id.tv_album_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startPick(PickPhotoActivity.newIntent(getContext(), false, PickMorePhotoDialog.this.max), RequestCode.SELECTPICTURES);
            }
        });
        findViewById(R.id.tv_no_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showClearDialog() {
        if (max < 1) {
            MyToast.makeTosht(activity, "图片数量已达上限");
            return;
        }
        show();
    }

    /**
     * Starts the pick so that its result reaches the screen that asked.
     */
    protected void startPick(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}

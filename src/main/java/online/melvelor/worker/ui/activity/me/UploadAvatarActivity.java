/*
 * Avatar source picker: it opens the camera or the gallery through PhotoUtils after the matching
 * permission check. onActivityResult accepts only successful results with data. A camera result
 * passes on its single "result" string, and a gallery result passes on the first path of its
 * "result" list. The chosen path goes back to the caller as "result" with RESULT_OK, and the
 * screen then finishes. Cancel finishes with no result set.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UploadAvatarPresenter;
import online.melvelor.worker.ui.contract.UploadAvatarContract;
import online.melvelor.worker.utils.PhotoUtils;

public class UploadAvatarActivity extends BaseMvpActivity<UploadAvatarPresenter, UploadAvatarContract.IUploadAvatarView> implements UploadAvatarContract.IUploadAvatarView {
    /**
     * The presenter is created and initialised but not called again by this screen.
     */
    private UploadAvatarPresenter presenter;

    @Override
    protected UploadAvatarPresenter CreatePresenter() {
        return new UploadAvatarPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    @Override
    public void onFail(Object data, String tag) {

    }

    @Override
    public void showData(Object data, String tag) {

    }

    @OnClick({R.id.btn_take_photo, R.id.btn_select_gallery, R.id.btn_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                // If the permission check returns false, nothing further happens on this tap. The
                // camera opens only when an SD card is also reported.
                if (PhotoUtils.verifyCameraPermissions(this)) {
                    if (PhotoUtils.hasSdcard()) {
                        PhotoUtils.openCamera(this, true);

                    } else {
                        Toast.makeText(this, "无SD卡", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.btn_select_gallery:
                // The gallery opens only after the storage permission check passes.
                if (PhotoUtils.verifyStoragePermissions(this)) {
                    PhotoUtils.selectPhoto(this, true);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_uploadavatar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a non-OK result code or null data are ignored, and
        // the screen stays open.
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {
            String picture = data.getStringExtra("result");
            Intent intent = new Intent();
            intent.putExtra("result", picture);
            setResult(RESULT_OK, intent);
            finish();

        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pictures = data.getStringArrayListExtra("result");
            Intent intent = new Intent();
            // Only the first selected path is returned, as a single string under the same "result"
            // key the camera branch uses.
            intent.putExtra("result", pictures.get(0));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initView() {


    }

}

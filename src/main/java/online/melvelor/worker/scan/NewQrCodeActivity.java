/*
 * Camera frames and picked pictures meet in decode(LuminanceSource) and, on success, in
 * finishWith. The camera is opened in surfaceCreated and released in surfaceDestroyed or
 * finishWith. camera is null while none is held. Frames are requested one at a time, so a slow
 * decode never queues frames.
 */
package online.melvelor.worker.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.NewQrCodeActivityPersenter;
import online.melvelor.worker.ui.contract.NewQrCodeActivityContract;

/**
 * 扫一扫: reads a QR code and returns its text as the "result" extra with RESULT_OK. The back
 * camera's preview runs while the preview surface exists and each frame is read until one holds a
 * code; "相册" reads a picture the user picks through {@link #onFrame(Bitmap)}.
 */
public class NewQrCodeActivity extends BaseMvpActivity<NewQrCodeActivityPersenter, NewQrCodeActivityContract.INewQrCodeActivityView> implements NewQrCodeActivityContract.INewQrCodeActivityView, SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;

    @Override
    protected NewQrCodeActivityPersenter CreatePresenter() {
        return new NewQrCodeActivityPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_qr_code;
    }

    @Override
    protected void init() {
        getPresenter().init();
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        ((TextView) findViewById(R.id.tv_right_text)).setText(R.string.scan_album);
        findViewById(R.id.tv_right_text).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.title_bar_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked picture comes back to onActivityResult under
                // RequestCode.SELECTPICTURES.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RequestCode.SELECTPICTURES);
            }
        });
        ((SurfaceView) findViewById(R.id.sv_qr_code)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates only what the surface shows; onPreviewFrame still gets frames in the
            // sensor's orientation, which a QR reader does not mind.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Asks for a single frame; onPreviewFrame asks for the next one after each frame that
            // holds no code.
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) { // no back camera, or another app holds it
            // Releases whatever the try got to, for example a camera that opened but failed in
            // setPreviewDisplay.
            releaseCamera();
            ToastUtils.show("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clears the pending one-shot request before release, so no frame is delivered for a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null makes a second release a no-op, as when finishWith releases and
            // surfaceDestroyed follows.
            camera = null;
        }
    }

    /**
     * One preview frame (NV21, its luminance first): a code in it ends the scan, else the next
     * frame is read.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // The crop is the whole frame: left 0, top 0, full width and height. A 1280x720 preview
        // gives 921600 luminance bytes. false means the frame is not mirrored.
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            finishWith(text);
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * A picked picture: a code in it ends the scan.
     *
     * @return whether the picture held a code
     */
    public boolean onFrame(Bitmap frame) {
        String text = decode(frame);
        if (text == null) {
            return false;
        }
        finishWith(text);
        return true;
    }

    private void finishWith(String text) {
        // Released before finishing, so the camera is free at once rather than only when the
        // surface goes away.
        releaseCamera();
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    /**
     * The text of the QR code (or other barcode) in the picture, null when it holds none.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000x800 picture needs 800000 ints, about 3.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a better chance of finding a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other requests, a cancelled pick and a result without a picture uri.
        if (requestCode != RequestCode.SELECTPICTURES || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data that is not an image, and an IOException also
            // leaves bitmap null; both end in the toast below.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onFrame finishes the activity on success, so the toast shows only when no code was read.
        if (bitmap == null || !onFrame(bitmap)) {
            ToastUtils.show("未识别到二维码");
        }
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }
}

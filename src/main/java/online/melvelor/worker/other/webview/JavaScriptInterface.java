/*
 * Bridges JavaScript in a WebView to the host activity: each @JavascriptInterface method is a call
 * the page can make, and it acts on the stored context. Depending on the method, it starts
 * activities, finishes the activity with or without a result, posts a sticky EventBus event, or
 * asks for permissions before opening a photo picker or QR scanner. Every method except
 * getLocation and isShareNews casts the context to Activity, so the instance must be built with an
 * activity, and closeMessage further needs a SuccessMessageActivity. The static newInstance field
 * points to the most recently constructed instance.
 */
package online.melvelor.worker.other.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.ShareNewsEventBus;
import online.melvelor.worker.scan.NewQrCodeActivity;
import online.melvelor.worker.ui.activity.MapActivity;
import online.melvelor.worker.ui.activity.SuccessMessageActivity;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.PickMorePhotoDialog;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptInterface {

    /**
     * The host the page acts on; most methods cast it to Activity or SuccessMessageActivity, so
     * building this with a non-activity context makes those calls throw ClassCastException.
     */
    private Context context;

    /**
     * Overwritten by every constructor call, so it refers to the last instance created, not
     * necessarily the one attached to the visible WebView.
     */
    public static JavaScriptInterface newInstance;

    /**
     * JavaScriptInterface instantiation method
     *
     * @param context
     */
    public JavaScriptInterface(Context context) {
        this.context = context;
        newInstance = this;
    }

    @JavascriptInterface
    public void getLocation(String address) {
        // Opens MapActivity with type "h5" and the page-supplied address as its title extra.
        context.startActivity(new Intent(context, MapActivity.class)
                .putExtra("type", "h5").putExtra("title", address));
    }

    @JavascriptInterface
    public void closeMessage() {
        // Throws ClassCastException unless the host is a SuccessMessageActivity.
        SuccessMessageActivity activity =
                (SuccessMessageActivity) context;
        // Finishes every activity tracked in BaseApplication.activities except the host, then asks
        // the host to refresh.
        for (Activity a : BaseApplication.activities) {
            if (a != activity) {
                a.finish();
            }
        }
        activity.refresh();
    }

    @JavascriptInterface
    public void evaluateSucess() {
        Activity activity = (Activity) context;
        // RESULT_OK tells the activity that started this one that the evaluation went through;
        // finishing without it returns the default canceled result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @JavascriptInterface
    public void back() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void andEvaluateBack(boolean isSuccess) {
        Activity activity = (Activity) context;
        // Behaves like evaluateSucess when isSuccess is true; when false the caller gets no
        // RESULT_OK.
        if (isSuccess) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    /**
     * share news
     */
    @JavascriptInterface
    public void isShareNews(boolean isShare, String title, String content, String thumbnailUrl, String url) {
        Log.e("aaaaa", isShare + "");
        // Sticky posting keeps the last event in EventBus, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(
                new ShareNewsEventBus(isShare, title, content, thumbnailUrl, url));
    }

    @JavascriptInterface
    public void getOpenAlbum(final int size) {

            // Both camera and storage must be granted under request code 705 before the picker
            // opens.
            XPermissionUtils.requestPermissions((Activity) context, 705,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new
                            XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The picker is limited to 9 photos in total, so size is the count
                            // already chosen: size 3 lets the user pick 6 more; false is passed to
                            // the dialog as-is.
                            new PickMorePhotoDialog((Activity) context, false, 9 - size)
                                    .showClearDialog();
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            // Rebuilds the same two-permission list and request code as the
                            // request, so the dialog can lead the user to grant them.
                            List<String> permissionGroups = new ArrayList<>();
                            permissionGroups.add(Manifest.permission.CAMERA);
                            permissionGroups.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog((Activity) context, "相机", permissionGroups, 705);

                        }
                    });



    }

    @JavascriptInterface
    public void getQr() {
        // Asks for the camera alone, under the same request code 705 used by getOpenAlbum.
        XPermissionUtils.requestPermission(context, 705, Manifest.permission.CAMERA, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Request code 1 means the scan result returns to the host activity's
                // onActivityResult with requestCode 1.
                Intent intent = new Intent();
                intent.setClass(context, NewQrCodeActivity.class);
                ((Activity) context).startActivityForResult(intent, 1);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                // Shows the same permission dialog, list and request code as getOpenAlbum's denied
                // branch.
                List<String> permissionGroups = new ArrayList<>();
                permissionGroups.add(Manifest.permission.CAMERA);
                permissionGroups.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XPermissionUtils.showGetPermissionsDialog((Activity) context, "相机", permissionGroups, 705);

            }
        });
    }
}

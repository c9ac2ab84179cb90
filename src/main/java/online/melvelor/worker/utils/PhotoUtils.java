/*
 * Launches PickPhotoActivity for the camera or the gallery, and checks one runtime permission at a
 * time. A check that fails also requests the permission, so the caller returns and tries again
 * once the user answers.
 */
package online.melvelor.worker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.view.PickPhotoActivity;

/**
 * Takes or picks one picture through PickPhotoActivity, answered to the activity's
 * onActivityResult with RequestCode.TAKINGPICTURES (the path in "result") or SELECTPICTURES (a
 * one-path list in "result").
 */
public class PhotoUtils {

    public static boolean hasSdcard() {
        // A read-only mount reports a different state, so it counts as no card.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when the camera may be used; otherwise asks for it and returns false. */
    public static boolean verifyCameraPermissions(Activity activity) {
        return verify(activity, Manifest.permission.CAMERA);
    }

    /** True when the pictures may be read; otherwise asks for it and returns false. */
    public static boolean verifyStoragePermissions(Activity activity) {
        return verify(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera takes one picture whatever single says. */
    public static void openCamera(Activity activity, boolean single) {
        // Extras camera=true and max=1 tell PickPhotoActivity to shoot, and the reply arrives with
        // TAKINGPICTURES.
        activity.startActivityForResult(new Intent(activity, PickPhotoActivity.class)
                .putExtra("camera", true).putExtra("max", 1), RequestCode.TAKINGPICTURES);
    }

    /** single: one picture (the avatar); otherwise up to nine. */
    public static void selectPhoto(Activity activity, boolean single) {
        // max is 1 or 9, and the reply comes with SELECTPICTURES, so onActivityResult can tell the
        // two flows apart.
        activity.startActivityForResult(new Intent(activity, PickPhotoActivity.class)
                .putExtra("camera", false).putExtra("max", single ? 1 : 9), RequestCode.SELECTPICTURES);
    }

    private static boolean verify(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1 is used for both permissions, so onRequestPermissionsResult must look at
        // the permission names to tell them apart.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        return false;
    }
}

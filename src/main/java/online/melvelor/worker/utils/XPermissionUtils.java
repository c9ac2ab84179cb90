/*
 * Checks and requests Android runtime permissions and reports the outcome to a callback.
 * requestPermissions filters out what is already granted, stores the request code and listener in
 * static fields, and asks the system. The activity must then pass its onRequestPermissionsResult
 * to the method of the same name here, which matches the code, clears the stored listener and
 * reports either a grant or the denied list. Only one request can be pending at a time. The dialog
 * helper sends the user to the app's settings page.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: granted ones answer at once; the others are asked for, and the answer,
 * which BaseMvpActivity forwards to onRequestPermissionsResult, goes to the listener.
 */
public class XPermissionUtils {
    /**
     * Request code of the pending system request; a result carrying any other code is ignored.
     */
    private static int mRequestCode = -1;
    /**
     * Listener of the pending request. A newer request replaces it, and it is cleared once its
     * result is delivered.
     */
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        /** never: the user chose not to be asked again for at least one of them. */
        void onPermissionDenied(String[] deniedPermissions, boolean never);
    }

    public static void requestPermission(Context context, int requestCode, String permission, OnPermissionListener listener) {
        requestPermissions(context, requestCode, new String[]{permission}, listener);
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        // Only the permissions not yet held are asked for. When all are held, the listener is
        // called at once, synchronously, and nothing is stored.
        List<String> deniedPermissions = getDeniedPermissions(context, permissions);
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        // context must be an Activity here, or the cast throws ClassCastException; the answer
        // comes back later through the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions((Activity) context, deniedPermissions.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // Cleared before the listener runs, so a listener that starts a new request keeps its new
        // registration, and a repeated result for the same code is dropped.
        mOnPermissionListener = null;
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // For a denied permission, no rationale to show means the system will not prompt
                // for it again, so a single such permission sets never.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    never = true;
                }
            }
        }
        // An empty grantResults means the request was interrupted; it is reported as a denial with
        // an empty array, not as a grant.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]), never);
        }
    }

    /**
     * Tells the user which feature needs the permission and offers the app's settings page to
     * grant it.
     */
    public static void showGetPermissionsDialog(final Activity activity, String name, List<String> permissions, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("使用" + name + "功能需要相应权限，请在设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // Started for a result with requestCode, so the activity's
                        // onActivityResult can re-check the permissions when the user returns.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}

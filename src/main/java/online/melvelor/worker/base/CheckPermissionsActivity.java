/*
 * On each resume until the user has answered, checks the location and storage permissions and asks
 * only for the missing ones, all in one system dialog.
 */
package online.melvelor.worker.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the launcher screen: asks once for the location and storage permissions the app needs
 * from the start. Features that need more ask for it themselves (XPermissionUtils).
 */
public class CheckPermissionsActivity extends Activity {
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * The list is protected and not final, so a subclass can replace it before its first resume.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Cleared once the user has answered, so the request is not repeated on every resume. */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The permission dialog pauses this activity, and closing it resumes the activity. The
        // result callback arrives first and clears the flag, which stops a prompt loop.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            }
        }
        // Example: fine location is granted but storage is not, so only the two storage
        // permissions are requested. When everything is granted nothing is shown and the flag
        // stays set, so this cheap check repeats on later resumes.
        if (needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(new String[0]), PERMISSON_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSON_REQUESTCODE) {
            // The flag is cleared whatever the grants were, so denied permissions are not asked
            // for again by this instance.
            isNeedCheck = false;
        }
    }
}

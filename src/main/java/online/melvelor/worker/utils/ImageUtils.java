package online.melvelor.worker.utils;

import android.graphics.BitmapFactory;

/**
 * Checks compressed photos before they are uploaded.
 */
public class ImageUtils {

    /** True when any of the files is missing or can't be read as an image. */
    public static boolean isImageDamage(String[] paths) {
        if (paths == null) {
            return true;
        }
        for (String path : paths) {
            if (path == null) {
                return true;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return true;
            }
        }
        return false;
    }
}

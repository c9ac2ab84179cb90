/*
 * Validates image files by reading only their headers.
 */
package online.melvelor.worker.utils;

import android.graphics.BitmapFactory;

/**
 * Checks compressed photos before they are uploaded.
 */
public class ImageUtils {

    /**
     * True when every file is there and reads as an image: the callers upload on true and show
     * is_image_damage on false.
     */
    public static boolean isImageDamage(String[] paths) {
        if (paths == null) {
            return false;
        }
        for (String path : paths) {
            if (path == null) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size is read, so no pixel memory is allocated; an unreadable or non-image
            // file leaves outWidth and outHeight non-positive.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false;
            }
        }
        // An empty array passes, while a null array or a null entry fails.
        return true;
    }
}

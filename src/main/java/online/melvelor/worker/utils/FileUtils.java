/*
 * Maps file paths to MIME types and recognizes mp4 media.
 */
package online.melvelor.worker.utils;

import android.webkit.MimeTypeMap;

/**
 * File type helpers of the media lists and the document viewer.
 */
public class FileUtils {

    /** The MIME type of a file by its extension, or any type when unknown. */
    public static String getMIMEType(String path) {
        String type = null;
        int dot = path.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        }
        return type == null ? "*/*" : type;
    }

    /** Whether a media path is an mp4 video. */
    public static boolean isVideoPicMp4(String path) {
        return path != null && path.toLowerCase().endsWith(".mp4");
    }
}

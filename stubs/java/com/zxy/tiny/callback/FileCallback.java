// Stand-in for Tiny (not served by any registry here): result of compressing one image into a file.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** outfile is the compressed file's path, or null when the image could not be read. */
    void callback(boolean isSuccess, String outfile);
}

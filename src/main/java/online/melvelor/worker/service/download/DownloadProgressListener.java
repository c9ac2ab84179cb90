/*
 * DownloadUtils calls onStartDownload before the request, onProgress while the file is written,
 * and then onFinishDownload with the saved file or onFail with the error's message.
 */
package online.melvelor.worker.service.download;

import java.io.File;

/**
 * Progress of a DownloadUtils download, reported on the main thread.
 */
public interface DownloadProgressListener {
    void onStartDownload();

    /** Percent of the file received, 0-100; only when the server sends the length. */
    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(String message);
}

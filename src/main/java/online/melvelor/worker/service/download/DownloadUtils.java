/*
 * Streams an HTTP response body from RetrofitHelper's server into a cache file on an io thread,
 * then hands the result to the main thread. During the copy, progress goes through a main-looper
 * Handler. The finished file and any error reach the listener through the Rx chain before the
 * subscriber sees them. The listener and context are fixed per instance and are shared by every
 * download it starts.
 */
package online.melvelor.worker.service.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.RetrofitHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Downloads a file into the app's cache directory (getDiskCacheDir) under the given name,
 * reporting progress to the listener. The subscriber gets one null item once the file is saved
 * (its type differs between callers); the file itself goes to onFinishDownload.
 */
public class DownloadUtils {
    private DownloadProgressListener listener;
    private Context context;
    /**
     * writeFile runs on an io thread, so progress is posted through this handler to reach the
     * listener on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(DownloadProgressListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public Subscription download(String url, final String fileName, ApiSubscriber subscriber) {
        // Runs at once on the caller's thread, before the request is subscribed.
        listener.onStartDownload();
        return RetrofitHelper.getInstance().getServer().downFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        try {
                            // FileOutputStream truncates an existing file of the same name, so a
                            // second download under that name replaces the first.
                            return writeFile(body, new File(getDiskCacheDir(context), fileName));
                        } catch (IOException e) {
                            // Wrapping lets the checked IOException leave the Func1, so it reaches
                            // doOnError and then the subscriber's onError.
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf turns a missing message into the text "null" rather than
                        // null, and the error still goes on to the subscriber afterwards.
                        listener.onFail(String.valueOf(throwable.getMessage()));
                    }
                })
                .map(new Func1<File, Object>() {
                    @Override
                    public Object call(File file) {
                        // Runs on the main thread because of the observeOn above.
                        listener.onFinishDownload(file);
                        return null;
                    }
                })
                .subscribe(subscriber);
    }

    private File writeFile(ResponseBody body, File file) throws IOException {
        // contentLength is -1 when the server sends no length, which skips all progress reports
        // below.
        long total = body.contentLength();
        long read = 0;
        // -1 matches no real percentage, so the first chunk always reports, even when it is 0%.
        int lastProgress = -1;
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                if (total > 0) {
                    // Multiplying before dividing keeps whole percents in long arithmetic: 4096
                    // bytes read of 10000 gives 409600 / 10000 = 40.
                    final int progress = (int) (read * 100 / total);
                    // Posts only when the whole percent changes, not once per 8 KB chunk.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
        }
        return file;
    }

    /**
     * The app's external cache directory when storage is mounted, else its internal one.
     */
    public static String getDiskCacheDir(Context context) {
        // Both checks are needed because getExternalCacheDir can return null even while storage is
        // mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }
}

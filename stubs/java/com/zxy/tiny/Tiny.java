// Stand-in for Tiny (not served by any registry here): compresses images into JPEG files with the platform's
// BitmapFactory/Bitmap.compress (no native code) and calls back synchronously, on the calling thread, with the
// paths of the new files.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class Tiny {
    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();
    private static final AtomicInteger COUNTER = new AtomicInteger();
    /** Where the compressed files go: the app's cache directory once init() ran, java.io.tmpdir before. */
    private static File outputDir = new File(System.getProperty("java.io.tmpdir"), "tiny");

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        outputDir = new File(application.getCacheDir(), "tiny");
    }

    public FileJob source(String file) {
        return new FileJob(file);
    }

    public BatchFileJob source(String[] files) {
        return new BatchFileJob(files);
    }

    /** Compression settings; the defaults above are used. */
    public static class FileCompressOptions {
    }

    public static class FileJob {
        private final String source;

        FileJob(String source) {
            this.source = source;
        }

        public FileJob asFile() {
            return this;
        }

        /**
         * The options are ignored; in Tiny they set quality, size and output file, here MAX_SIDE
         * and QUALITY always apply.
         */
        public FileJob withOptions(FileCompressOptions options) {
            return this;
        }

        public void compress(FileCallback callback) {
            String out = compressFile(source);
            callback.callback(out != null, out);
        }
    }

    public static class BatchFileJob {
        private final String[] sources;

        BatchFileJob(String[] sources) {
            this.sources = sources;
        }

        public BatchFileJob batchAsFile() {
            return this;
        }

        public BatchFileJob withOptions(FileCompressOptions options) {
            return this;
        }

        public void batchCompress(FileBatchCallback callback) {
            String[] out = new String[sources == null ? 0 : sources.length];
            boolean success = true;
            for (int i = 0; i < out.length; i++) {
                out[i] = compressFile(sources[i]);
                success &= out[i] != null;
            }
            callback.callback(success, out);
        }
    }

    /** Decodes the image scaled down to MAX_SIDE and writes it as a JPEG into outputDir. */
    static String compressFile(String source) {
        if (source == null || !new File(source).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return null;
        }
        File dir = outputDir;
        File out = new File(dir, "tiny-" + System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    return null;
                }
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}

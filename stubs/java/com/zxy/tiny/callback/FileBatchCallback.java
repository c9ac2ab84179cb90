// Stand-in for Tiny (not served by any registry here): result of compressing several images into files.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    /** outfile has one entry per source, null where that image could not be read; isSuccess means none is null. */
    void callback(boolean isSuccess, String[] outfile);
}

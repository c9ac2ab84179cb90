/*
 * Read-only version record: an int code, a long createTime and String name, note and path, all
 * without setters, so unfilled numbers read as 0 and unfilled Strings as null.
 */
package online.melvelor.worker.bean;

/**
 * The latest app version; path is relative to the media URL.
 */
public class Version {

    private int code;
    private long createTime;
    private String name;
    private String note;
    private String path;

    public int getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPath() {
        return path;
    }
}

/*
 * Read-only announcement entry; announcementId is a string, while createTime is a long timestamp.
 */
package online.melvelor.worker.bean;

/**
 * One announcement for workers.
 */
public class AnnouncementWorkerBean {

    private String announcementId;
    private long createTime;
    private String title;

    public String getAnnouncementId() {
        return announcementId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}

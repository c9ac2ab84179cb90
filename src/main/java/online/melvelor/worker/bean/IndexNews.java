/*
 * Wraps one page of news entries in data; each entry has an int id, a creation time, a title, a
 * subtitle and an image string.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of home news; imageUrls is comma-separated.
 */
public class IndexNews {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long createTime;
        private int id;
        /**
         * One String holding several links, so split(",") on "a.jpg,b.jpg" yields two; it is null
         * if never written, and calling split on null throws NullPointerException.
         */
        private String imageUrls;
        private String subTitle;
        private String title;

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Wraps one page of notices in data, each with a title, content, a long creation time and a url
 * String.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class MessageNotificationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private long createTime;
        private String title;
        /**
         * Null if never written, so check it before opening the link.
         */
        private String url;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}

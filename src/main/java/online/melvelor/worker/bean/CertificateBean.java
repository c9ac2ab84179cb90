/*
 * Deserialized page of certificates, each with an image path, a name, a review remark and an int
 * state.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the worker's certificates.
 */
public class CertificateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String image;
        private String name;
        private String reviewRemark;
        /**
         * state is an int code, and reviewRemark is carried beside it as plain text.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        public int getState() {
            return state;
        }
    }
}

/*
 * Read-only page of experience entries, each with a long record time, an int value and the task
 * rule text.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of experience records.
 */
public class WorkerExperienceDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long expRecordTime;
        /**
         * An int, so a missing value reads as 0.
         */
        private int expRecordValue;
        private String taskRule;

        public long getExpRecordTime() {
            return expRecordTime;
        }

        public int getExpRecordValue() {
            return expRecordValue;
        }

        public String getTaskRule() {
            return taskRule;
        }
    }
}

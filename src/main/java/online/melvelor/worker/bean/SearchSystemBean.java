/*
 * Wraps one page of system hits in data; each read-only entry has an int id, an int systemId, a
 * name, a hierarchy name and an icon link.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of systems found by an asset search.
 */
public class SearchSystemBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String hierarchyName;
        private String iconUrl;
        private int id;
        private String name;
        /**
         * Kept separate from id, so the two can hold different numbers for the same entry.
         */
        private int systemId;

        public String getHierarchyName() {
            return hierarchyName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSystemId() {
            return systemId;
        }
    }
}

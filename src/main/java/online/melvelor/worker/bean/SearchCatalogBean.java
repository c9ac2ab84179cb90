/*
 * Wraps one page of search hits in data. Each read-only entry has the same fields as a system hit
 * (id, name, hierarchy name, icon and systemId), plus pid and an int type.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of catalogs or components found by an asset search.
 */
public class SearchCatalogBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String hierarchyName;
        private String iconUrl;
        private int id;
        private String name;
        private int pid;
        private int systemId;
        /**
         * An int code that reads 0 if never written; its meaning is set outside this class.
         */
        private int type;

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

        public int getPid() {
            return pid;
        }

        public int getSystemId() {
            return systemId;
        }

        public int getType() {
            return type;
        }
    }
}

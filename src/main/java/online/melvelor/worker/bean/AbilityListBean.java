/*
 * Deserialized page of abilities: data carries this page's entries and totalRecords the count over
 * all pages.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the worker's abilities.
 */
public class AbilityListBean {

    private List<DataBean> data;
    private int totalRecords;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Example: at ten per page, 23 total records mean three pages, and the last one holds three
     * entries.
     */
    public int getTotalRecords() {
        return totalRecords;
    }

    public static class DataBean {

        private String hname;
        private String iconUrl;
        private int id;
        private String name;
        private int serviceCatalogId;

        public String getHname() {
            return hname;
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

        /**
         * serviceCatalogId links the ability to its catalog by int id.
         */
        public int getServiceCatalogId() {
            return serviceCatalogId;
        }
    }
}

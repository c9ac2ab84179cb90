/*
 * Read-only region record: a name plus a list of city entries holding only a name, with no
 * setters, so unfilled fields stay null.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One region: a province and its cities.
 */
public class UserGetRegionesBean {

    private String name;
    /**
     * Never assigned in this class, so callers iterating it must allow for null.
     */
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}

/*
 * Describes the shape of the region data, read by field name: province, then city list, then area
 * names. There are only getters, so the fields can only be filled by a parser that sets them
 * reflectively.
 */
package online.melvelor.worker.other.jsondata;

import java.util.List;

/**
 * A province of the region list: its cities, each with its areas.
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

/*
 * Public-field county record with string id, city id and name.
 */
package online.melvelor.worker.bean;

public class County {
    public String id;
    public String city_id;
    public String name;
}

/*
 * Public-field city record; ids are strings and isCheck starts false.
 */
package online.melvelor.worker.bean;

public class City {

    public String id;
    public String province_id;
    public String name;
    public boolean isCheck=false;
}

/*
 * Holds a province's string id and name, with an isCheck flag starting false.
 */
package online.melvelor.worker.bean;

public class Province {
    public String id;
    public String name;
    public boolean isCheck = false;
}

/*
 * Immutable pair of an int id and a display name, both fixed by the constructor.
 */
package online.melvelor.worker.service.bean;

/**
 * One navigation app to pick.
 */
public class Nav {

    private int nav_Id;
    private String nav_Name;

    public Nav(int nav_Id, String nav_Name) {
        this.nav_Id = nav_Id;
        this.nav_Name = nav_Name;
    }

    public int getNav_Id() {
        return nav_Id;
    }

    public String getNav_Name() {
        return nav_Name;
    }
}

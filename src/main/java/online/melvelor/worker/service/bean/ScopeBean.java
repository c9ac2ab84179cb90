/*
 * Read-only pair of image and name with no setters, so the values come only from field reflection
 * such as Gson.
 */
package online.melvelor.worker.service.bean;

/**
 * One service scope.
 */
public class ScopeBean {

    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}

/*
 * Two distinct request codes let onActivityResult tell a taken picture from a picked one.
 */
package online.melvelor.worker.api;

/**
 * Request codes for taking and picking pictures, and the platform id of the region query.
 */
public class RequestCode {
    public static final int TAKINGPICTURES = 101;
    public static final int SELECTPICTURES = 102;
    /** platform of /user/getRegiones. */
    public static final String REQUEST_TYPE = "Android";
}

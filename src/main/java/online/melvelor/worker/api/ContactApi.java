package online.melvelor.worker.api;

/**
 * The backend's addresses and shared request values. The address comes from the "worker.api"
 * setting (a path-less base URL ending in "/"), so the app talks to whatever server that names.
 */
public class ContactApi {
    /** Retrofit base URL; also handed to the H5 pages as ip/baseURL. */
    public static final String API = System.getProperty("worker.api", "http://127.0.0.1:8080/");
    /** Web pages host; callers append "/h5/...", so it has no trailing slash. */
    public static final String H5 = API.substring(0, API.length() - 1);
    /** Prefix of the relative media paths the server returns. */
    public static final String MEDIA_URL = API;
    /** Page size sent with every paged list. */
    public static final String PAGESIZE = "10";
    /** loginType sent with the login forms. */
    public static final int LOGINTYPE = 1;
    /** Period of the location upload timer, in ms. */
    public static final long MAP_UPDATE = 60 * 1000;
}

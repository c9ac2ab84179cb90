/*
 * Picture request codes equal to RequestCode's, so a value from either class identifies the same
 * result.
 */
package online.melvelor.worker.api;

/**
 * The same picture request codes as RequestCode, used by the report item screens.
 */
public class IntentRequestCode {
    public static final int TAKINGPICTURES = RequestCode.TAKINGPICTURES;
    public static final int SELECTPICTURES = RequestCode.SELECTPICTURES;
}

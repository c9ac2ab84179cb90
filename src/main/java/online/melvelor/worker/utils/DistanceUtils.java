/*
 * Formats a distance in meters for display.
 */
package online.melvelor.worker.utils;

/**
 * Distance in meters as the order detail shows it, e.g. 850 gives "850m", 1234 gives "1.2km".
 */
public class DistanceUtils {
    public static String getOrderDetailDistance(double distance) {
        if (distance < 1000) {
            // The cast drops the fraction, so 999.9 shows "999m".
            return (int) distance + "m";
        }
        return String.format("%.1fkm", distance / 1000);
    }
}

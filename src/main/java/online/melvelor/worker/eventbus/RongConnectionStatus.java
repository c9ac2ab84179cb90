package online.melvelor.worker.eventbus;

/**
 * Posted when the IM connection dropped.
 */
public class RongConnectionStatus {
}

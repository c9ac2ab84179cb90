package online.melvelor.worker.eventbus;

/**
 * Posted after the pay password was set, so the forget-password pages close.
 */
public class EventBusSetPwdEvent {
}

package online.melvelor.worker.eventbus;

/**
 * Posted by push when the avatar changed, so the profile reloads.
 */
public class UpdateHeadEventBus {
}

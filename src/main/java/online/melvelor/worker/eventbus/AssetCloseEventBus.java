package online.melvelor.worker.eventbus;

/**
 * Posted to close the open asset picker pages.
 */
public class AssetCloseEventBus {
}

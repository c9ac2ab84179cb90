package online.melvelor.worker.eventbus;

/**
 * Asks the home order list to reload.
 */
public class HomeGetOrderEventBus {
}

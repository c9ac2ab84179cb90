package online.melvelor.worker.eventbus;

/**
 * Posted after the bank card was certified.
 */
public class UserbankCertifyEventBus {
}

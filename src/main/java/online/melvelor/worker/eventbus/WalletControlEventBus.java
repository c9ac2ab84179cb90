package online.melvelor.worker.eventbus;

/**
 * Posted after a recharge was paid, so the wallet reloads.
 */
public class WalletControlEventBus {
}

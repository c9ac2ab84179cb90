package online.melvelor.worker.eventbus;

/**
 * Posted after a recharge order was made, so the balances reload.
 */
public class WithdrawRechargeDemandEventBus {
}

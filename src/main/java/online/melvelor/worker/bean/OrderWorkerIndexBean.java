package online.melvelor.worker.bean;

/**
 * The worker's order counts.
 */
public class OrderWorkerIndexBean {
}

package online.melvelor.worker.bean;

/**
 * The company bank account query result.
 */
public class BankQueryBean {
}

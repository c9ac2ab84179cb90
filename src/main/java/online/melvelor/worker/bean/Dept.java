package online.melvelor.worker.bean;

/**
 * One department of a company.
 */
public class Dept {
}

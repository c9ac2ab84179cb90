/*
 * Declares no members, so any instance holds no state at all.
 */
package online.melvelor.worker.bean;

public class IndexMarketBean {

}

/*
 * Read-only year entry; the year is a String, not a number.
 */
package online.melvelor.worker.bean;

/**
 * A year that has contracts.
 */
public class contractYearListBean {

    private String year;

    public String getYear() {
        return year;
    }
}

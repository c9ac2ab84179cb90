/*
 * Immutable event carrying the picked year as a String, fixed by the constructor.
 */
package online.melvelor.worker.eventbus;

/**
 * The contract year picked in the year list.
 */
public class ContractYearListEventBus {

    private String year;

    public ContractYearListEventBus(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }
}

/*
 * Mutable event with two boolean flags, company and personal, both false until their setters are
 * called before posting.
 */
package online.melvelor.worker.eventbus;

/**
 * Tells whether the home company or personal order list has orders.
 */
public class HomeOrderEventBus {

    private boolean company;
    private boolean personal;

    public void setCompany(boolean company) {
        this.company = company;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }
}

/*
 * Immutable event holding one int type, fixed by the constructor and never changed afterwards.
 */
package online.melvelor.worker.eventbus;

/**
 * Asks the contact lists to refresh; type is the push notifyType.
 */
public class ContactsEventBus {

    private int type;

    public ContactsEventBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

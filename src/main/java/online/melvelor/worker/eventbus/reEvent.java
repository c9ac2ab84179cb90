package online.melvelor.worker.eventbus;

/**
 * Posted when the home tab changes; index is the tab shown.
 */
public class reEvent {

    private int index;

    public reEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

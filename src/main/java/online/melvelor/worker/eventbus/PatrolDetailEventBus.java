/*
 * Mutable event with one int position, 0 until setPosition is called before posting.
 */
package online.melvelor.worker.eventbus;

/**
 * The patrol spinner item picked.
 */
public class PatrolDetailEventBus {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

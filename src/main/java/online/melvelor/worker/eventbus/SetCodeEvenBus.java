/*
 * Immutable event with a finish flag and a display String, both fixed by the constructor.
 */
package online.melvelor.worker.eventbus;

/**
 * A verification code countdown tick: the text to show, or finish when it ended.
 */
public class SetCodeEvenBus {

    private boolean finish;
    /**
     * Already formatted text, not a number, so receivers show it as is.
     */
    private String time;

    public SetCodeEvenBus(boolean finish, String time) {
        this.finish = finish;
        this.time = time;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getTime() {
        return time;
    }
}

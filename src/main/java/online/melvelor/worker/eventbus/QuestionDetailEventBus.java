/*
 * Immutable event carrying one text String, fixed by the constructor; empty or null text passes
 * through unchecked.
 */
package online.melvelor.worker.eventbus;

/**
 * The fault description picked or typed on the question page.
 */
public class QuestionDetailEventBus {

    private String text;

    public QuestionDetailEventBus(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

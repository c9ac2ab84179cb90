/*
 * Immutable pair of an int action code and its label text, both fixed by the constructor.
 */
package online.melvelor.worker.service.bean;

/**
 * One action button of an order detail.
 */
public class ButtonBean {

    private int code;
    private String text;

    public ButtonBean(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}

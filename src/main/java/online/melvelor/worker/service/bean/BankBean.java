/*
 * A bank entry made of a code and its text, filled in through the setters.
 */
package online.melvelor.worker.service.bean;

/**
 * One bank to pick.
 */
public class BankBean {

    private String code;
    private String text;

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Immutable event: the string is fixed at construction and is only read through getPhone.
 */
package online.melvelor.worker.bean;

/**
 * Carries the Alipay account entered on the info edit page.
 */
public class AlipayEventBus {

    private String phone;

    public AlipayEventBus(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}

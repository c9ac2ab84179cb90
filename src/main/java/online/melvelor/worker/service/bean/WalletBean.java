/*
 * Holds two int status flags and three picker lists whose nesting deepens by one ArrayList level
 * each, from JsonBean items down to lists of lists of string lists. Only setters exist here, and
 * each stores the reference it is given, so later changes made to a passed list show through.
 */
package online.melvelor.worker.service.bean;

import online.melvelor.worker.other.jsondata.JsonBean;

import java.util.ArrayList;

/**
 * The bank card state and the address picker lists.
 */
public class WalletBean {

    private int addressisReady;
    private int bankisCertify;
    private ArrayList<JsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    public void setAddressisReady(int addressisReady) {
        this.addressisReady = addressisReady;
    }

    public void setBankisCertify(int bankisCertify) {
        this.bankisCertify = bankisCertify;
    }

    public void setOptions1Items(ArrayList<JsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }
}

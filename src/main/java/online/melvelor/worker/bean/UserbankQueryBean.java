/*
 * Read-only holder for the card's account, holder name, card type, logo, bank name and bank phone;
 * every field is a String with no setter, so each stays null unless filled reflectively.
 */
package online.melvelor.worker.bean;

/**
 * The user's certified bank card.
 */
public class UserbankQueryBean {

    private String account;
    private String accountName;
    private String bankCardType;
    private String bankLogo;
    private String bankName;
    private String bankPhone;

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }
}

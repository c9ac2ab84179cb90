/*
 * Holds six String fields from a bank card lookup, each with a getter and a setter, so callers can
 * fill or overwrite any of them after the lookup.
 */
package online.melvelor.worker.bean;

/**
 * The bank of a card number.
 */
public class QueryBankInfoBean {

    private String bank;
    private String bankLogo;
    /**
     * cardNo and phone are Strings, so leading zeros and spacing are kept as given; all six fields
     * read null until written.
     */
    private String cardNo;
    private String cardType;
    private String phone;
    private String userName;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

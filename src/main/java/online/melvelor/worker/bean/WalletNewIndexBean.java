/*
 * Read-only wallet summary: four int balances plus the bound card's account, type, logo and bank
 * name. It implements Serializable so the whole object can travel in an Intent or Bundle, which
 * works because every field is a primitive or a String.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

/**
 * The wallet balances (in fen) and the bound bank card.
 */
public class WalletNewIndexBean implements Serializable {

    private int balance;
    /**
     * The digit 4 is part of the field names, and the getters match them exactly.
     */
    private int balance4Dynamic;
    private int balance4Freeze;
    private String bankAccount;
    private String bankCardType;
    private String bankLogo;
    private String bankName;
    private int bonusBalance;

    public int getBalance() {
        return balance;
    }

    public int getBalance4Dynamic() {
        return balance4Dynamic;
    }

    public int getBalance4Freeze() {
        return balance4Freeze;
    }

    public String getBankAccount() {
        return bankAccount;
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

    public int getBonusBalance() {
        return bonusBalance;
    }
}

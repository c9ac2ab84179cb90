/*
 * Read-only worker record. It is Serializable, so it can be placed in an Intent or Bundle extra
 * between screens. jobAge is a string, while companyId and userId are ints.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

/**
 * A worker found by phone for a maintenance contract.
 */
public class ContactUserBean implements Serializable {

    private int companyId;
    private String companyName;
    private String jobAge;
    private String nickname;
    private String ownerName;
    private String phone;
    private int userId;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobAge() {
        return jobAge;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }
}

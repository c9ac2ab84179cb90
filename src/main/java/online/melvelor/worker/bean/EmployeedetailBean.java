/*
 * Read-only employee record: seven private fields with getters and no setters, so values arrive
 * only through direct field writes.
 */
package online.melvelor.worker.bean;

/**
 * A company employee.
 */
public class EmployeedetailBean {

    private int age;
    private String fullname;
    /**
     * jobAge is a String while age is an int, so an unset age reads 0 but an unset jobAge reads
     * null.
     */
    private String jobAge;
    private String nickname;
    private String phone;
    private String remark;
    private int userCertifyState;

    public int getAge() {
        return age;
    }

    public String getFullname() {
        return fullname;
    }

    public String getJobAge() {
        return jobAge;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getUserCertifyState() {
        return userCertifyState;
    }
}

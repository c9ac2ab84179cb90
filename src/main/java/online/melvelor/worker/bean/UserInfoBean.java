/*
 * Carries a user's profile data through plain getters and setters, with no checks on the values
 * stored. The class implements Serializable, so Java serialization writes out every field, and
 * every field here is a String, Integer, int or long. No serialVersionUID is declared, so the
 * runtime computes one from the class shape. Adding, removing or retyping a field therefore
 * changes that id, and objects serialized before the change can no longer be read back.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String nickname;
    /**
     * The field starts with upper-case letters, and its accessors keep that exact spelling as
     * getIDNum and setIDNum.
     */
    private String IDNum;
    private String phone;
    private String email;
    /**
     * 实名
     */
    private String fullname;
    /**
     * Declared as Integer rather than int, so it can be null to mean "not set". The long fields
     * ageTime and jobAgeTime instead read 0 when unset.
     */
    private Integer age;
    /**
     * 个人档案图
     */
    private String validProfilePhoto;
    /**
     * 个人档案备注
     */
    private String validProfilePhotoRemark;
    /**
     * jobAgeString, jobAge and jobMonthAge are three independent Strings. Nothing in this class
     * derives any of them from another one or from jobAgeTime, so each must be set on its own.
     */
    private String jobAgeString;

    private String userSystemTags;
    private String dealNote;
    private String remark;
    private long ageTime;
    private String jobAge;

    private long jobAgeTime;

    /**
     * An int that reads 0 until setCurrState is called. The class gives no meaning to its values.
     */
    private int currState;

    public String getIDNum() {
        return IDNum;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public String getJobAgeString() {
        return jobAgeString;
    }

    public void setJobAgeString(String jobAgeString) {
        this.jobAgeString = jobAgeString;
    }

    public String getValidProfilePhotoRemark() {
        return validProfilePhotoRemark;
    }

    public void setValidProfilePhotoRemark(String validProfilePhotoRemark) {
        this.validProfilePhotoRemark = validProfilePhotoRemark;
    }

    public int getCurrState() {
        return currState;
    }

    public void setCurrState(int currState) {
        this.currState = currState;
    }

    public String getJobAge() {
        return jobAge;
    }

    public void setJobAge(String jobAge) {
        this.jobAge = jobAge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValidProfilePhoto() {
        return validProfilePhoto;
    }

    public void setValidProfilePhoto(String validProfilePhoto) {
        this.validProfilePhoto = validProfilePhoto;
    }

    public String getJobMonthAge() {
        return jobMonthAge;
    }

    public void setJobMonthAge(String jobMonthAge) {
        this.jobMonthAge = jobMonthAge;
    }

    /**
     * This field is declared after its accessors. Java does not care where a field is declared in
     * the class body, so the accessors work the same either way.
     */
    private String jobMonthAge;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDealNote() {
        return dealNote;
    }

    public void setDealNote(String dealNote) {
        this.dealNote = dealNote;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getJobAgeTime() {
        return jobAgeTime;
    }

    public void setJobAgeTime(long jobAgeTime) {
        this.jobAgeTime = jobAgeTime;
    }

    public String getUserSystemTags() {
        return userSystemTags;
    }

    public void setUserSystemTags(String userSystemTags) {
        this.userSystemTags = userSystemTags;
    }

    public long getAgeTime() {
        return ageTime;
    }

    public void setAgeTime(long ageTime) {
        this.ageTime = ageTime;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

/*
 * Holds one worker's name, phone, photos, sort keys and int codes. fullname, userCertifyState and
 * the validProfilePhoto and workerProfilePhoto fields have only getters, profilePhoto has only a
 * setter, and the rest have both. Callers can therefore change the id, contact, sort and state
 * data on an entry after it is fetched.
 */
package online.melvelor.worker.bean;

/**
 * A worker who can be added to an order.
 */
public class MaintenanceParterListBean {

    private String fullname;
    private int id;
    /**
     * letters and pinyin are plain Strings; nothing here derives either one from nickname or
     * fullname, so both stay null unless set.
     */
    private String letters;
    private String nickname;
    private String phone;
    private String pinyin;
    /**
     * Has no getter, so its value can be read back only through direct field access.
     */
    private String profilePhoto;
    /**
     * An int that reads 0 until setSelete changes it; each entry keeps its own value, so changing
     * it affects only this object.
     */
    private int selete;
    private int state;
    private int type;
    private int userCertifyState;
    private String validProfilePhoto;
    private int validProfilePhotoState;
    private String workerProfilePhoto;

    public String getFullname() {
        return fullname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getSelete() {
        return selete;
    }

    public void setSelete(int selete) {
        this.selete = selete;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserCertifyState() {
        return userCertifyState;
    }

    public String getValidProfilePhoto() {
        return validProfilePhoto;
    }

    public int getValidProfilePhotoState() {
        return validProfilePhotoState;
    }

    public String getWorkerProfilePhoto() {
        return workerProfilePhoto;
    }
}

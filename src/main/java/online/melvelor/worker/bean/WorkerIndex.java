/*
 * Gathers the state shown for a worker in one object: sign-in and checked flags, user and company
 * ids and names, personal and company wallet figures, level and experience progress, photos, and
 * several certification and photo-review states. Every member is a plain field with accessors and
 * no logic. Some accessors for boolean fields follow different naming patterns, which matters to
 * any code that finds properties by accessor name.
 */
package online.melvelor.worker.bean;

public class WorkerIndex {
    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    /**
     * The explicit false here matches Java's default for a boolean field. Its accessors are
     * isSignIn and setSignIn, so by JavaBeans naming the property is called "signIn".
     */
    private boolean isSignIn = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Works the same way as isSignIn: starts false, and the accessors isChecked and setChecked
     * name the property "checked".
     */
    private boolean isChecked = false;

    public String getWorkerProfilePhoto() {
        return workerProfilePhoto;
    }

    public void setWorkerProfilePhoto(String workerProfilePhoto) {
        this.workerProfilePhoto = workerProfilePhoto;
    }

    private String fullname;
    /**
     * companyWallet and wallet are two separate ints, and neither is updated when the other
     * changes.
     */
    private int companyWallet;
    private int userId;
    private int companyId;
    private String companyName;
    /**
     * Unlike isSignIn, this field's accessors repeat the prefix, as isIsBusy and setIsBusy. By
     * JavaBeans naming the property is therefore "isBusy" rather than "busy". isOwner follows the
     * same pattern.
     */
    private boolean isBusy;
    /**
     * validProfilePhotoState, certifyState and userCertifyState are three independent ints, and
     * each defaults to 0 until set.
     */
    private int validProfilePhotoState;
    private int wallet;
    private String levelName;
    private int certifyState;
    private String validProfilePhotoRemark;
    private String phone;
    private String nickname;
    /**
     * experience and experienceBeNext are stored as given, as are levelName and nextLevelName. No
     * method here works out progress or moves a worker to the next level.
     */
    private int experience;
    private int experienceBeNext;
    private String nextLevelName;
    /**
     * remark and photos are typed Object, so their getters return whatever object was set, or
     * null. Callers must check the type before using the value.
     */
    private Object remark;
    private String profilePhoto;
    private String validProfilePhoto;
    /**
     * profilePhoto, validProfilePhoto and workerProfilePhoto are three independent Strings. The
     * accessors for workerProfilePhoto appear near the top of the class, and that placement
     * changes nothing.
     */
    private String workerProfilePhoto;
    private Object photos;
    private boolean isOwner;
    private int userCertifyState;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getCompanyWallet() {
        return companyWallet;
    }

    public void setCompanyWallet(int companyWallet) {
        this.companyWallet = companyWallet;
    }

    public boolean isIsBusy() {
        return isBusy;
    }

    public void setIsBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public int getWallet() {
        return wallet;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public String getValidProfilePhotoRemark() {
        return validProfilePhotoRemark;
    }

    public void setValidProfilePhotoRemark(String validProfilePhotoRemark) {
        this.validProfilePhotoRemark = validProfilePhotoRemark;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getExperienceBeNext() {
        return experienceBeNext;
    }

    public void setExperienceBeNext(int experienceBeNext) {
        this.experienceBeNext = experienceBeNext;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getValidProfilePhoto() {
        return validProfilePhoto;
    }

    public void setValidProfilePhoto(String validProfilePhoto) {
        this.validProfilePhoto = validProfilePhoto;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public Object getPhotos() {
        return photos;
    }

    public void setPhotos(Object photos) {
        this.photos = photos;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public boolean isIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getValidProfilePhotoState() {
        return validProfilePhotoState;
    }

    public void setValidProfilePhotoState(int validProfilePhotoState) {
        this.validProfilePhotoState = validProfilePhotoState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserCertifyState() {
        return userCertifyState;
    }

    public void setUserCertifyState(int userCertifyState) {
        this.userCertifyState = userCertifyState;
    }
}

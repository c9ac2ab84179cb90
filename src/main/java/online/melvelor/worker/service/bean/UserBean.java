/*
 * Mutable record of one user, made only of plain getters and setters. Values are stored exactly as
 * given, with no trimming, parsing or range checks, so every rule on their form is kept by the
 * code that fills them.
 */
package online.melvelor.worker.service.bean;

/**
 * The signed-in user as the local store keeps it (one row, id 1). token is "Bearer " + the JWT;
 * userType and companyId come from the JWT claims "auth" and "company"; rongToken is the IM token;
 * pushTags is comma-separated; usercertifyState is the user's and certifyState the company's
 * certification state; wallet and companyWallet are in fen; age and workage are in years.
 */
public class UserBean {

    /**
     * id and userId are separate fields, a long and an int, and nothing here links them.
     */
    private long id;
    private String token;
    /**
     * Has a setter but no getter in this class.
     */
    private String password;
    private String phone;
    private int userType;
    /**
     * Held as a String, unlike the int ids, and stored without any conversion.
     */
    private String companyId;
    private int userId;
    private String nickname;
    private String fullname;
    private String avataUrl;
    private String rongToken;
    private String deviceId;
    private String pushAlias;
    /**
     * Stored as one string; splitting it on commas is left to the callers.
     */
    private String pushTags;
    /**
     * Primitive int in fen, so the largest storable balance is 2147483647 fen, which is
     * 21474836.47 yuan.
     */
    private int wallet;
    private int companyWallet;
    /**
     * certifyState and usercertifyState are independent; setting one never changes the other.
     */
    private int certifyState;
    private int usercertifyState;
    private boolean owner;
    private String companyName;
    private String companyUrl;
    private boolean busy;
    private String levelName;
    private int experience;
    /**
     * Boxed, so it can be null, unlike the int fields beside it, which default to 0.
     */
    private Integer qdms;
    private String remark;
    // "" until the profile gives them: the date pickers read "" as 0 years
    private String age = "";
    private String workage = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * TokenInterceptor sends this value unchanged as the authorization header, so it must already
     * carry its prefix.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAvataUrl() {
        return avataUrl;
    }

    public void setAvataUrl(String avataUrl) {
        this.avataUrl = avataUrl;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public void setPushAlias(String pushAlias) {
        this.pushAlias = pushAlias;
    }

    public String getPushTags() {
        return pushTags;
    }

    public void setPushTags(String pushTags) {
        this.pushTags = pushTags;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }

    public void setCompanyWallet(int companyWallet) {
        this.companyWallet = companyWallet;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public int getUsercertifyState() {
        return usercertifyState;
    }

    public void setUsercertifyState(int usercertifyState) {
        this.usercertifyState = usercertifyState;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setQdms(Integer qdms) {
        this.qdms = qdms;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAge() {
        return age;
    }

    /**
     * Accepts null without a check, which replaces the "" default; setWorkage behaves the same
     * way.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getWorkage() {
        return workage;
    }

    public void setWorkage(String workage) {
        this.workage = workage;
    }
}

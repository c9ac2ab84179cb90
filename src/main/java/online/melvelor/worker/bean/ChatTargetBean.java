/*
 * Display data for the chat partner. nickname and photo come in read-only, while userType has a
 * setter so the caller can fill it in afterwards.
 */
package online.melvelor.worker.bean;

/**
 * The other side of an IM chat. userType is set by the caller to the IM user id of the target.
 */
public class ChatTargetBean {

    private String nickname;
    private String profilePhoto;
    private String userType;

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

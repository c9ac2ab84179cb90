/*
 * Read-only identity of the signed-in IM user: userId and token for connecting, and nickname and
 * photo for display.
 */
package online.melvelor.worker.bean;

/**
 * The signed-in user's IM identity; token is the IM token.
 */
public class ChatInfoBean {

    private String nickname;
    private String profilePhoto;
    private String token;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

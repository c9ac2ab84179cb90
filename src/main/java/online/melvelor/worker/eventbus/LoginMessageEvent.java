/*
 * Immutable event whose three Strings are all fixed by the constructor; nothing changes them after
 * construction.
 */
package online.melvelor.worker.eventbus;

/**
 * Asks the login page to send a verification code to the phone in username.
 */
public class LoginMessageEvent {

    private String username;
    private String password;
    private String code;

    public LoginMessageEvent(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }

    public String getUsername() {
        return username;
    }
}

/*
 * Read-only invitee record: names, an invite id, a profile photo link and two int states.
 */
package online.melvelor.worker.bean;

/**
 * One friend invitation.
 */
public class InviteListBean {

    private String fullname;
    private int inviteId;
    private String nickname;
    /**
     * Both state fields are int codes that read 0 if never written; their meaning is set outside
     * this class.
     */
    private int userCertifyState;
    private int validProfilePhotoState;
    private String workerProfilePhoto;

    public String getFullname() {
        return fullname;
    }

    public int getInviteId() {
        return inviteId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserCertifyState() {
        return userCertifyState;
    }

    public int getValidProfilePhotoState() {
        return validProfilePhotoState;
    }

    public String getWorkerProfilePhoto() {
        return workerProfilePhoto;
    }
}

/*
 * One person in a contact list, either filled reflectively from loaded data or built from a phone
 * contact with only nickname and phone. letters and selected are the only fields with setters, so
 * they are the only ones a list can change after loading. Serializable lets the whole object go
 * through an Intent.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

/**
 * A friend, an employee or a phone contact.
 */
public class WorkerFriendsBean implements Serializable {

    private String fullname;
    private int id;
    private String letters;
    private String nickname;
    private String phone;
    /**
     * An int flag rather than a boolean; its values are not defined in this class.
     */
    private int selected;
    private int type;
    private int userCertifyState;
    private int userId;
    private String validProfilePhoto;
    private int validProfilePhotoState;
    private String workerProfilePhoto;

    public WorkerFriendsBean() {
    }

    /**
     * A phone contact.
     */
    public WorkerFriendsBean(String nickname, String phone) {
        // All other fields keep their defaults, so id, userId and type read 0 and the other
        // Strings null for a phone contact.
        this.nickname = nickname;
        this.phone = phone;
    }

    public String getFullname() {
        return fullname;
    }

    public int getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public int getUserCertifyState() {
        return userCertifyState;
    }

    public int getUserId() {
        return userId;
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

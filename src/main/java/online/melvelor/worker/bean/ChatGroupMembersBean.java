/*
 * Read-only description of an order's chat group: its ids, name, order number and order type, plus
 * a members list in which each entry has a photo and an int role.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * An IM order group and its members.
 */
public class ChatGroupMembersBean {

    /** The group's chat id, "<order number>_..._...". */
    private String id;
    private List<MembersBean> members;
    private String name;
    private int orderId;
    private int orderType;

    public String getId() {
        return id;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Each member offers only a photo and an int role, with no name or id.
     */
    public static class MembersBean {

        private String profilePhoto;
        private int userRole;

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public int getUserRole() {
            return userRole;
        }
    }
}

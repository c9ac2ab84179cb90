/*
 * Read-only pair of group id and group name, both Strings that are null if never written.
 */
package online.melvelor.worker.bean;

/**
 * An IM group created for an order.
 */
public class ImGroupBean {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}

/*
 * Holds one lockout record for a user: ids, lock types, a locked flag, lock and unlock times, a
 * remark and a preformatted unlock time. Each field is only stored and returned. No method links
 * the flag to the times, so a caller that sets one must keep the others consistent itself.
 */
package online.melvelor.worker.bean;

public class UserLockout {

    private int id;
    private int userId;
    private int lockedType;
    /**
     * ilockedTyped and lockedType are separate ints, and userLockedType is a separate String.
     * Setting any one of them leaves the other two unchanged.
     */
    private int ilockedTyped;
    private long lockedTime;
    /**
     * For this boolean, the accessors are named isLocked() and setLocked(boolean). The setter's
     * parameter is called locked, so the assignment needs no "this." prefix to reach the field.
     */
    private boolean isLocked;
    private long unlockedTime;
    private String lockedRemark;
    private String userLockedType;
    /**
     * Stored apart from unlockedTime. Nothing here formats the long value into this String, so the
     * two match only if the caller sets both.
     */
    private String unlockedTimeFormat;

    public int getLockedType() {
        return lockedType;
    }

    public void setLockedType(int lockedType) {
        this.lockedType = lockedType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIlockedTyped() {
        return ilockedTyped;
    }

    public void setIlockedTyped(int ilockedTyped) {
        this.ilockedTyped = ilockedTyped;
    }

    public long getLockedTime() {
        return lockedTime;
    }

    public void setLockedTime(long lockedTime) {
        this.lockedTime = lockedTime;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public long getUnlockedTime() {
        return unlockedTime;
    }

    public void setUnlockedTime(long unlockedTime) {
        this.unlockedTime = unlockedTime;
    }

    public String getLockedRemark() {
        return lockedRemark;
    }

    public void setLockedRemark(String lockedRemark) {
        this.lockedRemark = lockedRemark;
    }

    public String getUserLockedType() {
        return userLockedType;
    }

    public void setUserLockedType(String userLockedType) {
        this.userLockedType = userLockedType;
    }

    public String getUnlockedTimeFormat() {
        return unlockedTimeFormat;
    }

    public void setUnlockedTimeFormat(String unlockedTimeFormat) {
        this.unlockedTimeFormat = unlockedTimeFormat;
    }
}

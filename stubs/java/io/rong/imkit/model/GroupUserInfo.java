// Stand-in for RongCloud IMKit (not served here): a member's nickname in one group.
package io.rong.imkit.model;

/** Nothing on this device reads it back (see RongIM.refreshGroupUserInfoCache). */
public class GroupUserInfo {
    public GroupUserInfo(String groupId, String userId, String nickname) {
    }
}

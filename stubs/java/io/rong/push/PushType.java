// Stand-in for RongCloud push (not served here): the channel a push came through.
package io.rong.push;

public enum PushType {
    /**
     * The SDK has more vendor channels than these two.
     */
    RONG, HUAWEI;

    public String getName() {
        return name();
    }
}

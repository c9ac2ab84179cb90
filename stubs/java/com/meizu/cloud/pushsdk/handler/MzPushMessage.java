// Stand-in for Meizu push (not served here): a notification's message.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private final String selfDefineContentString;

    public MzPushMessage(String selfDefineContentString) {
        this.selfDefineContentString = selfDefineContentString;
    }

    /** The app's own content sent with the notification. */
    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}

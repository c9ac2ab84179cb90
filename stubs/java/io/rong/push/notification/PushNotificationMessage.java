// Stand-in for RongCloud push (not served here): a chat notification; the app reads nothing from it.
package io.rong.push.notification;

public class PushNotificationMessage {
    /**
     * Empty here, unlike the SDK's class, which carries the pushed message's fields.
     */
    PushNotificationMessage() {
    }
}

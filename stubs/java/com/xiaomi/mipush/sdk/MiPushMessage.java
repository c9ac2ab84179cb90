// Stand-in for Xiaomi MiPush (not served here): a pushed message.
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private final String content;
    private final Map<String, String> extra;

    MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    /** The message's key/value payload; empty, never null, when it has none. */
    public Map<String, String> getExtra() {
        return extra;
    }
}

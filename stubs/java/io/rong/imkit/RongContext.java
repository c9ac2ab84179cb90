// Stand-in for RongCloud IMKit (not served here): the kit's context, there once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context);
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }
}

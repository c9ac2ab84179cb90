// Stand-in for RongCloud IMLib (not served here): the base of every message body.
package io.rong.imlib.model;

import android.os.Parcelable;

/** A message body; each kind writes and reads itself as a Parcelable. */
public abstract class MessageContent implements Parcelable {
}

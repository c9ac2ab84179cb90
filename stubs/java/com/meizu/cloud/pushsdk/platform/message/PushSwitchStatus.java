// Stand-in for Meizu push (not served here): the result of switching pushes on or off; the app reads nothing from it.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}

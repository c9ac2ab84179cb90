// Stand-in for Meizu push (not served here): the result of subscribing to an alias; the app reads nothing from it.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}

// Stand-in for QQ connect (not served here): a sign-in's credentials.
package com.tencent.connect.auth;

public class QQToken {
}

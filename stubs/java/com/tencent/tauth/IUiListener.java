// Stand-in for QQ connect (not served here): the answer to a sign-in or a request.
package com.tencent.tauth;

public interface IUiListener {
    /** response: a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

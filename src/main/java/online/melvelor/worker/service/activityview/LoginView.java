/*
 * Callbacks a login screen receives: the signed-in user, getVc with a code, onCodeSuccess, or an
 * error message.
 */
package online.melvelor.worker.service.activityview;

import online.melvelor.worker.service.bean.UserBean;

public interface LoginView extends BaseView {
    void onSuccess(UserBean result);

    void getVc(int code);

    void onCodeSuccess();

    void onError(String message);
}

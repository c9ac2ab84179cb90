/*
 * Runs the refresh request through DataManager on an io thread and handles the reply on the main
 * thread, writing the new token into the last stored user and passing that user to LoginView. The
 * lifecycle fixes the order of calls: onCreate builds the DataManager and the
 * CompositeSubscription that refreshToken needs, attachView supplies the LoginView that gets the
 * reply, and onStop cancels whatever is still running.
 */
package online.melvelor.worker.service.persenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.ResponseBody;

import online.melvelor.worker.service.activityview.BaseView;
import online.melvelor.worker.service.activityview.LoginView;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The launcher's token refresh: the stored token is exchanged for a new one, which replaces it
 * together with the permission bits and company read from it.
 */
public class LoginPersenter implements BasePersenterIf {
    private Context mContext;
    private LoginView loginView;
    private DataManager manager;
    /**
     * Collects running requests so that onStop can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    public LoginPersenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Only a composite that holds something gets unsubscribed. Once unsubscribed, it cancels
        // anything added later at once, so a refresh after onStop needs onCreate to run again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view is a LoginView.
        loginView = (LoginView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 刷新token. Data "null" or empty keeps the stored token; without a stored user nothing is
     * saved.
     */
    public void refreshToken() {
        mCompositeSubscription.add(manager.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are only printed, and the view hears nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() reads the whole reply and can be called only once.
                            String result = body.string();
                            Log.e("刷新token返回", result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws JSONException when status is missing, and the catch
                            // below swallows it.
                            if (jsonObject.getInt("status") == 1) {
                                String token = jsonObject.optString("data");
                                UserBean bean = UserDao.getLastUser();
                                if (bean != null && !TextUtils.isEmpty(token) && !"null".equals(token)) {
                                    // The token's second dot-separated part is Base64-decoded and
                                    // parsed as JSON. A token without a dot throws here and is
                                    // caught below before anything is saved.
                                    JSONObject json = new JSONObject(StrUtil.getFromBASE64(token.split("\\.")[1]));
                                    // The id is forced to 1 before the update.
                                    bean.setId(1L);
                                    bean.setToken("Bearer " + token);
                                    // A missing auth value gives -1. A value that is not an
                                    // Integer fails the cast and is caught below, so the user is
                                    // not saved.
                                    bean.setUserType((Integer) StrUtil.convertObjectFromJson(json, "auth", -1));
                                    // The company id is stored as text: 12 becomes "12", and a
                                    // missing value becomes "-1".
                                    bean.setCompanyId("" + StrUtil.convertObjectFromJson(json, "company", -1));
                                    UserDao.updateUser(bean);
                                }
                                // Runs for every status 1 reply, including when nothing was saved,
                                // so bean can be null here.
                                loginView.onSuccess(bean);
                            } else {
                                // A reply without msg passes an empty string.
                                loginView.onError(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Parse and cast failures end here, so the view gets neither onSuccess
                            // nor onError.
                            e.printStackTrace();
                        }
                    }
                }));
    }
}

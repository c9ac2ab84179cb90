/*
 * Sends the login-related requests to the server and reports each outcome to a single listener,
 * passing a tag that names the request. Each call subscribes on the io scheduler and observes on
 * the Android main thread, so listener callbacks run on the UI thread. Both login paths go through
 * loginSuccess, which decodes the returned token and saves the user through UserDao before
 * reporting success. setListener must be called first because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.text.TextUtils;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.LoginContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel {

    private LoginContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    /**
     * If any request method is called before this, manager is still null.
     */
    public void setListener(LoginContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * The returned Subscription lets the caller unsubscribe and stop further callbacks.
     */
    public Subscription login(String username, String password, Context context){
        return manager.login1(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Only status 1 counts as success; any other status, like a thrown error,
                        // reaches the listener as onFail with an empty message.
                        if (stringBaseEntity.getStatus()==1){
                            loginSuccess(stringBaseEntity,username,password,"login");
                        }else {
                            listener.onFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail("");
                    }
                });

    }

    private void loginSuccess(BaseEntity<String> stringBaseEntity,String username,String password,String TAG){
        userBean = new UserBean();
        // Starts from the last stored user when there is one, so any field not set below keeps its
        // stored value.
        if (UserDao.getLastUser() != null) {
            userBean = UserDao.getLastUser();
        }
        // The id is always 1, so every login writes under id 1 whatever phone number is used.
        userBean.setId((long) 1);
        userBean.setPhone(username);
        userBean.setPassword(password);

        // With empty data the token fields are left as they were, and the user is still saved.
        if(!TextUtils.isEmpty(stringBaseEntity.getData())) {
            try {
                // Only the second dot-separated segment of the token is Base64-decoded and parsed
                // as JSON; for a token a.b.c, only b is parsed.
                JSONObject userTokenJson = new JSONObject(StrUtil.getFromBASE64(stringBaseEntity.getData().split("\\.")[1]));
                // The full raw token, not the decoded segment, is stored with the Bearer prefix.
                userBean.setToken("Bearer " + stringBaseEntity.getData());
                userBean.setUserType((Integer) StrUtil.convertObjectFromJson(userTokenJson, "auth", -1));
                userBean.setCompanyId("" + StrUtil.convertObjectFromJson(userTokenJson, "company", -1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserDao.isExits(userBean)){
            UserDao.updateUser(userBean);
        }else {
            UserDao.insertUser(userBean);
        }
        listener.onSuccess(stringBaseEntity,TAG);
    }

    /**
     * Same flow as login, but the code goes where the password does, so the stored password
     * becomes this code.
     */
    public Subscription codeLogin(String username, String code, Context context){
        return manager.codeLogin(username, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getStatus()==1){
                            loginSuccess(stringBaseEntity,username,code,"codeLogin");
                        }else {
                            listener.onFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail("");
                    }
                });
    }

    public Subscription getCode(String phone, String type, Context context){
        return manager.getCode1(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context){
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A non-1 status sends no callback at all.
                        if (stringBaseEntity.getStatus()==1){
                            listener.onSuccess(stringBaseEntity,"getCode");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail("");
                    }
                });
    }

    public Subscription userInfoIsLockout(Context context, int userId){
        return manager.isLockout(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserLockout>>(context){
                    @Override
                    public void onNext(BaseEntity<UserLockout> userLockoutBaseEntity) {
                        if (userLockoutBaseEntity.getStatus()==1){
                            listener.onSuccess(userLockoutBaseEntity,"isLockout");
                        }else {
                            listener.onFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        listener.onFail("");
                    }
                });
    }
}

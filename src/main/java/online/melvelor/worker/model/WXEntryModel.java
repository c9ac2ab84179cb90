/*
 * Drives a two-step WX sign-in through DataManager and reports each outcome to a
 * WXEntryContract.onGetData listener, tagging every callback with a string the listener switches
 * on. getAccessToken exchanges a code for a token and then fetches the profile with it.
 * wxauthLogin sends the code to a login call and saves the resulting user through UserDao.
 * setListener must run first, because it also creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WXEntryBean;
import online.melvelor.worker.bean.WXEntryUserInfoBean;
import online.melvelor.worker.bean.WxauthLoginBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WXEntryContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WXEntryModel {
    private DataManager manager;
    private WXEntryContract.onGetData listener;
    /**
     * Holds the user built by the last successful wxauthLogin; it is rebuilt on each such call.
     */
    private UserBean userBean;
    public void setListener(WXEntryContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }
    /*获取用户信息**/
    public Subscription getAccessToken(Context context, String appId, String secret, String code) {
        // The token answer is first handed to the listener on the main thread under
        // "getAccessToken", then observeOn(io) moves work off the main thread before flatMap
        // starts the profile request. A failure in either request, or an exception thrown by that
        // first listener call, ends in onError tagged "getUserinfo", so the tag does not show
        // which step failed.
        return manager.getAccessToken(appId, secret, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<WXEntryBean>() {
                    @Override
                    public void call(WXEntryBean wxEntryBean) {
                        listener.onSuccess(wxEntryBean,"getAccessToken");
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<WXEntryBean, Observable<WXEntryUserInfoBean>>() {
                    @Override
                    public Observable<WXEntryUserInfoBean> call(WXEntryBean wxEntryBean) {
                        String access_token = wxEntryBean.getAccess_token();
                        String openid = wxEntryBean.getOpenid();

                        return manager.getUserinfo(access_token, openid);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WXEntryUserInfoBean>(context) {
                    @Override
                    public void onNext(WXEntryUserInfoBean wxEntryUserInfoBean) {
                        listener.onSuccess(wxEntryUserInfoBean,"getUserinfo");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getUserinfo");

                    }
                });
    }


    /**
     * 微信登录**/
    public Subscription wxauthLogin(Context context, String appId, String secret, String code) {
        // Only a status of 1 is acted on; any other status is reported through onFail.
        return manager.wxauthLogin(appId, secret, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiSubscriber<BaseEntity<WxauthLoginBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<WxauthLoginBean> wxauthLoginBeanBaseEntity) {
                        if(wxauthLoginBeanBaseEntity.getStatus()==1){
                            Log.e("wxauthLogin","status " + wxauthLoginBeanBaseEntity.getStatus());
                            // Starts from the most recently stored user when there is one, so
                            // fields not set below keep their stored values; otherwise it starts
                            // from an empty UserBean.
                            userBean = new UserBean();
                            if(UserDao.getLastUser()!=null){
                                userBean = UserDao.getLastUser();
                            }

                            // The id is always set to 1 before the isExits check below, so every
                            // login is saved under that same id.
                            userBean.setId(1L);
                            if(!TextUtils.isEmpty(wxauthLoginBeanBaseEntity.getData().getToken())) {
                                try {
                                    // Splits the token on dots and decodes only the segment at
                                    // index 1 from Base64 into JSON; for "a.b.c" that is "b".
                                    // setToken runs after parsing, so if parsing fails the catch
                                    // only logs and the token, user type and company id keep the
                                    // stored user's values.
                                    JSONObject jsonObject = new JSONObject(StrUtil.getFromBASE64(wxauthLoginBeanBaseEntity.getData().getToken().split("\\.")[1]));
                                    userBean.setToken("Bearer " + wxauthLoginBeanBaseEntity.getData().getToken());
                                    userBean.setUserType((Integer) StrUtil.convertObjectFromJson(jsonObject, "auth", -1));
                                    // The company value becomes a String by concatenation, so the
                                    // fallback -1 is stored as "-1".
                                    userBean.setCompanyId(StrUtil.convertObjectFromJson(jsonObject, "company", -1) + "");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Updates a matching stored user or inserts a new one, and only then
                            // calls the listener, so the saved user exists before onSuccess runs.
                            if(UserDao.isExits(userBean)){
                                UserDao.updateUser(userBean);
                            }else{
                                UserDao.insertUser(userBean);
                            }
                            listener.onSuccess(wxauthLoginBeanBaseEntity,"wxauthLogin");
                        }else{
                            listener.onFail(new Exception("wxauthLogin status " + wxauthLoginBeanBaseEntity.getStatus()), "wxauthLogin");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "wxauthLogin");

                    }
                }
        );
    }


}

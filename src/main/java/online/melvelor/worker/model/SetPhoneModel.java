/*
 * Sends phone-number requests (a verification code, a phone change, and a binding call with
 * openId, unionId and nickName) and reports each outcome to a SetPhoneContract.onGetData listener,
 * tagged with the method name. setListener must run first, because it creates the DataManager that
 * every request uses. Each request runs on the io scheduler and delivers its results on the
 * Android main thread. The binding call also decodes the returned token and saves it into the
 * locally stored user record.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.text.TextUtils;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.BindingWxauthBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SetPhoneContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPhoneModel {
    private SetPhoneContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;
    /**
     * Must be called before any request method; until then manager is null and each request throws
     * NullPointerException.
     */
    public void setListener(SetPhoneContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * Returns the Subscription so the caller can unsubscribe. Only a status of 1 reaches
     * onSuccess; any other status gives no callback, and transport errors go to onFail with the
     * tag "getCode".
     */
    public Subscription getCode(Context context, String phone, String requireType) {
        return manager.getCode1(phone, requireType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult, "getCode");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getCode");
                    }
                });
    }

    /**
     * Same flow as getCode: status 1 calls onSuccess, other statuses are silent, and errors call
     * onFail with "updatePhone".
     */
    public Subscription updatePhone(Context context, String phone, String code) {
        return manager.updatePhone(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        if (baseResult.getStatus()==1){
                            listener.onSuccess(baseResult, "updatePhone");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "updatePhone");
                    }
                });
    }

    /**
     * On status 1, starts from the last saved user, or a fresh UserBean when none exists, and
     * refreshes it from the returned token before notifying the listener.
     */
    public Subscription bindingWxauth(Context context, String phone, String code, String openId, String unionId, String nickName) {
        return manager.bindingWxauth(phone, code, openId, unionId, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<BindingWxauthBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<BindingWxauthBean> baseResult) {
                        if (baseResult.getStatus()==1){
                            userBean = new UserBean();
                            if (UserDao.getLastUser()!=null){
                                userBean = UserDao.getLastUser();
                            }
                            // The local user record is kept under the fixed id 1, so isExits below
                            // chooses between updating that row and inserting it.
                            userBean.setId(1L);
                            // With an empty token no record is written, but onSuccess is still
                            // called.
                            if (!TextUtils.isEmpty(baseResult.getData().getToken())){
                                try {
                                    // Decodes the token's second dot-separated segment from Base64
                                    // and parses it as JSON; for "aaa.bbb.ccc" the split gives
                                    // ["aaa","bbb","ccc"] and "bbb" is decoded.
                                    JSONObject json= new JSONObject(StrUtil.getFromBASE64(baseResult.getData().getToken().split("\\.")[1]));
                                    // The raw token is stored with a "Bearer " prefix. The "auth"
                                    // and "company" claims become the user type and company id,
                                    // with -1 passed as the fallback.
                                    userBean.setToken("Bearer "+baseResult.getData().getToken());
                                    userBean.setUserType((Integer)StrUtil.convertObjectFromJson(json,"auth",-1));
                                    userBean.setCompanyId(StrUtil.convertObjectFromJson(json,"company",-1)+"");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (UserDao.isExits(userBean)){
                                    UserDao.updateUser(userBean);
                                }else{
                                    UserDao.insertUser(userBean);
                                }
                            }

                            listener.onSuccess(baseResult, "bindingWxauth");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "bindingWxauth");
                    }
                });
    }
}

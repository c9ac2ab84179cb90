/*
 * Sends a password-setting request in a five- or three-argument form, and on success saves the
 * phone, the password and any returned token to the local user store through UserDao. The raw
 * ResponseBody is parsed here as JSON rather than mapped to a BaseEntity, so the status check and
 * payload decoding happen in onNext. A status other than 1 goes to onFail with the response text
 * as the exception message. Status 1 loads the last stored user or a new one, fills it in, writes
 * it back, then calls onSuccess. Parsing failures only show a toast, with no listener call.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import okhttp3.ResponseBody;

import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.PasswordSetContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordSetModel {
    private DataManager manager;
    private PasswordSetContract.onGetData listener;
    /**
     * Holds the user built from the most recent successful response; both overloads overwrite it.
     */
    private UserBean userBean;

    /**
     * Must be called before either setpassword overload, because manager is created only here.
     */
    public void setListener(PasswordSetContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Also sends inviter and realName with the request; response handling matches the
     * three-argument overload.
     */
    public Subscription setpassword(Context context, final String phone, final String password, String code , String inviter , String realName){
        return manager.setpassword(phone, password, code,inviter,realName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody result) {
                        try{
                            // A ResponseBody can be read only once, so the text is kept here for
                            // the failure message and the JSON parse.
                            String response = result.string();
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                                // Any status other than 1, for example 0, reports failure with the
                                // full response text. The check below is then false, so nothing is
                                // saved.
                                if(status != 1){
                                    listener.onFail(new Exception(response),"setpassword");
                                }
                                if(status == 1){
                                    userBean = new UserBean();
                                    // Starts from the last stored user when there is one, so
                                    // fields not set below keep their stored values; otherwise a
                                    // blank UserBean is used.
                                    if(UserDao.getLastUser() != null){
                                        userBean = UserDao.getLastUser();
                                    }
                                    // The id is fixed at 1 whatever user was loaded, and the phone
                                    // and password just sent overwrite the stored ones.
                                    userBean.setId(1L);
                                    userBean.setPhone(phone);
                                    userBean.setPassword(password);
                                    Log.e("设置密码返回==","000000000000000000000000000");
                                    // getString throws if data is absent, which lands in the catch
                                    // below. An empty value skips token decoding and saves only
                                    // the phone and password.
                                    if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                                        Log.e("设置密码返回==","111111111111111111111");
                                        // data is split on dots, and the second segment is
                                        // Base64-decoded and parsed as JSON; for "h.p.s" the
                                        // segment "p" is decoded. With no dot, index 1 is out of
                                        // range and the catch shows the toast.
                                        JSONObject resultBean = new JSONObject(StrUtil.getFromBASE64(jsonObject.getString("data").split("\\.")[1]));
                                        // The whole data string, not the decoded segment, is
                                        // stored after the "Bearer " prefix.
                                        userBean.setToken("Bearer " + jsonObject.getString("data"));
                                        // auth and company are read from the decoded segment with
                                        // -1 passed as the fallback. The company value is turned
                                        // into a string, so 12 becomes "12".
                                        userBean.setUserType((Integer) StrUtil.convertObjectFromJson(resultBean,"auth",-1));
                                        userBean.setCompanyId(StrUtil.convertObjectFromJson(resultBean,"company",-1) + "");
                                        // Writes the user back, updating it or inserting it
                                        // depending on UserDao.isExits.
                                        if(UserDao.isExits(userBean)){
                                            UserDao.updateUser(userBean);
                                        }else{
                                            UserDao.insertUser(userBean);
                                        }
                                    }else{
                                        Log.e("设置密码返回==","2222222222222222222");
                                        if(UserDao.isExits(userBean)){
                                            UserDao.updateUser(userBean);
                                        }else{
                                            UserDao.insertUser(userBean);
                                        }
                                    }
                                    // Called only after the user has been saved. The body was
                                    // already read above, so the listener must not read it again.
                                    listener.onSuccess(result,"setpassword");
                                }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(context,"数据解析异常",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"setpassword");
                    }
                });
    }

    /**
     * Sends only phone, password and code, then handles the response exactly like the
     * five-argument overload and saves the same fields.
     */
    public Subscription setpassword(Context context, final String phone, final String password, String code){
        return manager.setpassword(phone, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody result) {
                        try{
                            String response = result.string();
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                                if(status != 1){
                                    listener.onFail(new Exception(response),"setpassword");
                                }
                                if(status == 1){
                                    userBean = new UserBean();
                                    if(UserDao.getLastUser() != null){
                                        userBean = UserDao.getLastUser();
                                    }
                                    userBean.setId(1L);
                                    userBean.setPhone(phone);
                                    userBean.setPassword(password);
                                    Log.e("设置密码返回==","000000000000000000000000000");
                                    if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                                        Log.e("设置密码返回==","111111111111111111111");
                                        JSONObject resultBean = new JSONObject(StrUtil.getFromBASE64(jsonObject.getString("data").split("\\.")[1]));
                                        userBean.setToken("Bearer " + jsonObject.getString("data"));
                                        userBean.setUserType((Integer) StrUtil.convertObjectFromJson(resultBean,"auth",-1));
                                        userBean.setCompanyId(StrUtil.convertObjectFromJson(resultBean,"company",-1) + "");
                                        if(UserDao.isExits(userBean)){
                                            UserDao.updateUser(userBean);
                                        }else{
                                            UserDao.insertUser(userBean);
                                        }
                                    }else{
                                        Log.e("设置密码返回==","2222222222222222222");
                                        if(UserDao.isExits(userBean)){
                                            UserDao.updateUser(userBean);
                                        }else{
                                            UserDao.insertUser(userBean);
                                        }
                                    }
                                    listener.onSuccess(result,"setpassword");
                                }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(context,"数据解析异常",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"setpassword");
                    }
                });
    }
}

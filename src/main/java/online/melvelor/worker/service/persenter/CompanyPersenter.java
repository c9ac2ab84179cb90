/*
 * Runs the company screens' network requests and reports the results to the attached CompanyView.
 * Each public request method makes one call through DataManager on an IO thread and handles the
 * reply on the main thread. A reply is JSON whose status field is 1 on success, and most handlers
 * then update the one locally stored user record (id 1) through UserDao or pass the server's msg
 * to onError. Handlers that fill companyBean report it from onCompleted through onCompanySuccess,
 * and the rest set the shared state code in onNext and report it through onUpSuccess. onCreate
 * must run before any request, and attachView before any reply arrives, because the callbacks use
 * manager, the subscription set and companyView directly.
 */
package online.melvelor.worker.service.persenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import online.melvelor.worker.service.activityview.BaseView;
import online.melvelor.worker.service.activityview.CompanyView;
import online.melvelor.worker.service.bean.CompanyBean;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CompanyPersenter implements BasePersenterIf {
    private Context mContext;//上下文
    private CompanyView companyView;
    /**
     * Created in onCreate, so every request method needs onCreate to have run first or it fails on
     * a null manager.
     */
    private DataManager manager;
    /**
     * Holds every request subscription so that onStop can cancel them all together. It is created
     * in onCreate and is null before that.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Last company details parsed by companyInfo, companyCertifyInfo or companyJoin. It is only
     * replaced when a reply has status 1, and those three onCompleted callbacks report whatever it
     * holds when it is non-null.
     */
    private CompanyBean companyBean;
    /**
     * This one field is shared by the requests that report through onUpSuccess. Each of them resets
     * it to -1 at the start of onNext and sets it only on success, so onCompleted, which compares
     * against -1, skips onUpSuccess unless that same request succeeded.
     */
    private Integer state = -1;

    /**
     * Only stores the context; manager and the subscription set are built later in onCreate, which
     * is needed before any request can run.
     */
    public CompanyPersenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // DataManager builds the request Observables that all request methods subscribe to.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // In RxJava 1 an unsubscribed CompositeSubscription stays unsubscribed and cancels
        // anything added to it later at once, so requests made after onStop only report back if
        // onCreate runs again first.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires the view to implement CompanyView; any other BaseView throws a
        // ClassCastException here.
        companyView = (CompanyView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void pause() {

    }


    /***
     * 升级为企业
     */
    public void upgrate(String token,String companyName,String bossName,String companyPhone,String address,String accountNumber,String accountName) {
        // Sends the company details to the server. On success it sets the stored user's
        // certifyState to 0 and reports state 1 through onUpSuccess, and on failure it passes the
        // server's msg to onError.
        mCompositeSubscription.add(manager.upgrate(token,companyName,bossName,companyPhone,address,accountNumber,accountName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // state is reset to -1 in onNext and only set on success, so onUpSuccess
                        // is skipped otherwise.
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1, onCompleted is not called after onError, so a network
                        // failure only prints the stack trace and never reaches onUpSuccess.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            // The body can only be read once. A read or JSON failure lands in the
                            // catch below, which shows a toast and leaves state at -1.
                            String result = body.string();
                            Log.e("升级为企业接口返回", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                state = 1;
                                // Starts from the last stored user when there is one, so that
                                // other fields are kept. The id is forced to 1 so that isExits and
                                // updateUser act on the single local row, and insertUser creates
                                // it when the table is empty.
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // Only the certify state changes locally; 0 is written whatever
                                // the server returned beyond status.
                                bean.setCertifyState(0);
                                if (UserDao.isExits(bean)) {
                                    UserDao.updateUser(bean);
                                } else {
                                    UserDao.insertUser(bean);
                                }
                            } else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }

    /**
     * 企业信息接口
     *
     * @param token
     */
    public void companyInfo(String token) {
        // Loads the company profile into a new companyBean and also copies companyId and
        // certifyState into the stored user. The profile is shown through onCompanySuccess once
        // the stream completes.
        mCompositeSubscription.add(manager.companyInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Only set in onNext after status 1, so a failed reply reports nothing new
                        // here unless companyBean was already filled by an earlier call.
                        if(companyBean != null){
                            companyView.onCompanySuccess(companyBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String result = body.string();
                            Log.e("企业信息返回", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                companyBean = new CompanyBean();
                                // Each field falls back to an empty string when it is missing from
                                // data; the server's logo goes into curl and the key NAME into
                                // cname.
                                companyBean.setCurl((String)StrUtil.convertObjectFromJson(data,"logo",""));
                                companyBean.setCname((String)StrUtil.convertObjectFromJson(data,"NAME",""));
                                companyBean.setBoss((String)StrUtil.convertObjectFromJson(data,"nickname",""));
                                // A createTime of -1 marks the field as absent and the date is
                                // left unset. The result is read as a Number, so both Integer and
                                // Long values are handled.
                                if(((Number)StrUtil.convertObjectFromJson(data,"createTime",-1)).longValue() != -1){
                                    //转换时间戳
                                    Date date = new Date(((Number)StrUtil.convertObjectFromJson(data,"createTime",-1)).longValue());
                                    // Formats in the device's default time zone. For example,
                                    // 86400000 ms gives "1970-01-02" under UTC.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    companyBean.setCreateTime(sdf.format(date));
                                }
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // The company id is stored as text, so a missing companyId becomes
                                // "0". The (int) cast unboxes, so a value that isn't an Integer
                                // throws and ends in the catch below.
                                bean.setCompanyId((int)StrUtil.convertObjectFromJson(data,"companyId",0) + "");
                                // A missing certifyState is stored as -1.
                                bean.setCertifyState((int)StrUtil.convertObjectFromJson(data,"certifyState",-1));
                                if (UserDao.isExits(bean)) {
                                    UserDao.updateUser(bean);
                                } else {
                                    UserDao.insertUser(bean);
                                }
                            } else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


    /**
     * 修改公司LOGO
     * @param token
     * @param url
     */
    public void changeLogo(String token,String url) {
        // Uploads a new logo URL. On status 1 it stores that same url on the local user as
        // companyUrl, not anything from the reply, and reports state 1.
        mCompositeSubscription.add(manager.changeLogo(token,url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            String result = body.string();
                            Log.e("修改LOGO返回",result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                state = 1;
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // url is the argument passed to changeLogo; the reply's data is
                                // not read.
                                bean.setCompanyUrl(url);
                                if (UserDao.isExits(bean)) {
                                    UserDao.updateUser(bean);
                                } else {
                                    UserDao.insertUser(bean);
                                }
                            }else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


    /**
     * 获取公司认证信息接口
     * @param token
     */
    public void companyCertifyInfo(String token) {
        Log.e("请求数据","companyCertifyInfo");
        // Fetches the company certification details into a new companyBean. A status other than 1
        // is ignored without onError, and exceptions are only printed, without a toast.
        mCompositeSubscription.add(manager.companyCertifyInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(companyBean != null){
                            companyView.onCompanySuccess(companyBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String result = body.string();
                            Log.e("返回公司认证信息",result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                companyBean = new CompanyBean();
                                // In this reply the license image URL goes into curl, the field
                                // that companyInfo fills with the logo.
                                companyBean.setCurl((String)StrUtil.convertObjectFromJson(data,"licenseUrl",""));
                                companyBean.setCode((String)StrUtil.convertObjectFromJson(data,"number",""));
                                companyBean.setAddress((String)StrUtil.convertObjectFromJson(data,"address",""));
                                companyBean.setBoss((String)StrUtil.convertObjectFromJson(data,"bossName",""));
                                companyBean.setCname((String)StrUtil.convertObjectFromJson(data,"companyName",""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 加入公司
     * @param token
     * @param companyId
     * @param auth
     */
    public void companyJoin(String token,String companyId,int auth) {
        // Joins the company with the given id and role. auth is sent as a string, and on success
        // the same auth value is stored as the local user's type.
        mCompositeSubscription.add(manager.companyJoin(token,companyId,auth + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(companyBean != null){
                            companyView.onCompanySuccess(companyBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String result = body.string();
                            Log.e("加入公司返回信息", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if(jsonObject.getInt("status") == 1){
                                // Here data is a plain string, not an object, and it is kept as
                                // the welcome URL that onCompleted hands to onCompanySuccess.
                                String url = jsonObject.getString("data");
                                companyBean = new CompanyBean();
                                companyBean.setWelcomeUrl(url);
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // companyId and auth come from the arguments, not from the reply,
                                // so the local user matches what was requested.
                                bean.setCompanyId(companyId);
                                bean.setUserType(auth);
                                if (UserDao.isExits(bean)) {
                                    UserDao.updateUser(bean);
                                } else {
                                    UserDao.insertUser(bean);
                                }
                                companyView.onError(jsonObject.getString("msg"));
                            }else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }



    /**
     * 企业解散状态
     * @param token
     */
    public void companyCheckDisband(String token) {
        // Only checks whether disbanding is allowed. Status 1 reports state 20000 through
        // onUpSuccess and nothing is written locally.
        mCompositeSubscription.add(manager.companyCheckDisband(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            String result = body.string();
                            Log.e("企业解散状态返回", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                // 20000 lets the view tell this result apart from the 10000 of
                                // companyDisband and companyExit and the 1 or 2 of the other
                                // requests, which share the same onUpSuccess callback.
                                state = 20000;
                            } else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


    /**
     * 企业解散
     * @param token
     * @param password
     */
    public void companyDisband(String token,String password) {
        // Disbands the company after confirming the password. On success the server may return a
        // new token, which is decoded and saved together with the company id and user type it
        // carries.
        mCompositeSubscription.add(manager.companyDisband(token,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            String result = body.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // Android's org.json getString returns the text "null" for a JSON
                                // null. In that case nothing is saved, but state is still set to
                                // 10000 below.
                                if(!jsonObject.getString("data").equals("null")){
                                    // The token is split on dots, and its second segment is
                                    // decoded by StrUtil.getFromBASE64 and parsed as JSON. With
                                    // fewer than two segments the index throws, the catch shows a
                                    // toast, and state stays -1.
                                    JSONObject result3333 = new JSONObject(StrUtil.getFromBASE64(jsonObject.getString("data").split("\\.")[1]));
                                    Log.e("返回的result3333",result3333.toString());

                                    // A missing company claim is stored as the text "-1" and a
                                    // missing auth claim as user type -1.
                                    bean.setCompanyId(StrUtil.convertObjectFromJson(result3333,"company",-1) + "");
                                    bean.setUserType((int)StrUtil.convertObjectFromJson(result3333,"auth",-1));
                                    // The raw token is stored with the "Bearer " prefix added,
                                    // ready to be sent as it is.
                                    bean.setToken("Bearer " + jsonObject.getString("data"));
                                    if (UserDao.isExits(bean)) {
                                        UserDao.updateUser(bean);
                                    } else {
                                        UserDao.insertUser(bean);
                                    }
                                }
                                // 10000 is only set after a status of 1 and is reported from
                                // onCompleted through onUpSuccess; any other status leaves state
                                // at -1.
                                state = 10000;
                            } else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


    /**
     * 企业退出
     * @param token
     */
    public void companyExit(String token) {
        // Leaves the company. The reply handling is the same as in companyDisband: any token in
        // data is decoded and saved with its company and auth claims, and status 1 reports state
        // 10000.
        mCompositeSubscription.add(manager.companyExit(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            String result = body.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // A JSON null data shows up as the text "null", so the user is not
                                // saved, though state still becomes 10000.
                                if(!jsonObject.getString("data").equals("null")){
                                    // As in companyDisband, a token without a second dot-separated
                                    // segment throws here and ends in the catch, which leaves
                                    // state at -1.
                                    JSONObject result3333 = new JSONObject(StrUtil.getFromBASE64(jsonObject.getString("data").split("\\.")[1]));
                                    Log.e("返回的result3333",result3333.toString());

                                    bean.setCompanyId(StrUtil.convertObjectFromJson(result3333,"company",-1) + "");
                                    bean.setUserType((int)StrUtil.convertObjectFromJson(result3333,"auth",-1));
                                    bean.setToken("Bearer " + jsonObject.getString("data"));
                                    if (UserDao.isExits(bean)) {
                                        UserDao.updateUser(bean);
                                    } else {
                                        UserDao.insertUser(bean);
                                    }
                                }
                                // Set only after status 1, even when no token was saved.
                                state = 10000;
                            } else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


    /**
     * 切换抢单模式
     * @param token
     * @param mode
     */
    public void showMode(String token,String mode) {
        // Switches the order-taking mode. The state that gets reported depends on the mode
        // argument, and the server's showMode value is stored on the local user.
        mCompositeSubscription.add(manager.showMode(token,mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(state != -1){
                            companyView.onUpSuccess(state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        state = -1;
                        try {
                            String result = body.string();
                            Log.e("抢单模式切换",result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 1) {
                                // getJSONObject throws if data is missing or not an object, and
                                // the catch then leaves state at -1 even though status was 1.
                                JSONObject data = jsonObject.getJSONObject("data");
                                UserBean bean = new UserBean();
                                if(UserDao.getLastUser() != null){
                                    bean = UserDao.getLastUser();
                                }
                                bean.setId(1l);
                                // An empty mode reports state 2 and any other mode reports 1. For
                                // example, showMode(token, "") ends in onUpSuccess(2). A null mode
                                // throws here and ends in the catch.
                                if(mode.equals("")){
                                    state = 2;
                                }else {
                                    state = 1;
                                }
                                // A missing showMode in data is stored as 1.
                                bean.setQdms((int)StrUtil.convertObjectFromJson(data,"showMode",1));
                                if (UserDao.isExits(bean)) {
                                    UserDao.updateUser(bean);
                                } else {
                                    UserDao.insertUser(bean);
                                }
                            }else {
                                companyView.onError(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("数据解析异常");
                        }
                    }
                }));
    }


}

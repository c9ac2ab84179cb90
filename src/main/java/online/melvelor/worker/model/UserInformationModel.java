/*
 * Sends profile-update, verification-code, user-info and updateAlipay requests, reporting each
 * result to a UserInformationContract.onGetData listener tagged with the method name. After a
 * successful profile update, it copies the changed fields into the locally stored user record so
 * local reads match what was sent. setListener must run before any request because it creates the
 * DataManager. Requests run on the io scheduler, and callbacks arrive on the Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.Date;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.UserInformationContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInformationModel {
    private UserInformationContract.onGetData listener;
    private DataManager manager;
    /**
     * Reused across updateInfo calls. It is replaced by the last stored user when one exists;
     * otherwise it keeps whatever bean an earlier call left in it.
     */
    private UserBean userBean;
    public void setListener(UserInformationContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * Dates are epoch-millisecond strings. Any argument that is null or the text "null" leaves its
     * local field unchanged.
     */
    public Subscription updateInfo(Context context, String headUrl, String nickName, String des, String birthDate, String serviceWorkDate, String userType) {
        return manager.updateInfo(headUrl, nickName, des, birthDate, serviceWorkDate, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        if (baseResult.getStatus()==1){
                            // A new UserBean is created only when no user is stored and no earlier
                            // call has set the field.
                            if (UserDao.getLastUser()!=null){
                                userBean = UserDao.getLastUser();
                            }
                            if (userBean == null) {
                                userBean = new UserBean();
                            }
                            userBean.setId(1L);
                            if (headUrl != null && !headUrl.equals("null"))
                                userBean.setAvataUrl(headUrl);
                            if (nickName != null && !nickName.equals("null"))
                                userBean.setNickname(nickName);
                            if (des != null && !des.equals("null"))
                                userBean.setRemark(des);
                            // Turns the birth timestamp into an age: e.g. "946684800000" becomes a
                            // Date, StrUtil.getAgeFromBirthTime computes the int, and it is stored
                            // as text. A non-numeric string makes Long.parseLong throw
                            // NumberFormatException.
                            if (birthDate != null && !birthDate.equals("null")) {//出生年月
                                Date birthDs = new Date(Long.parseLong(birthDate));
                                int age = StrUtil.getAgeFromBirthTime(birthDs);
                                userBean.setAge(age+"");//年龄
                            }
                            // The service start date goes through the same conversion and is
                            // stored as work age.
                            if (serviceWorkDate != null && !serviceWorkDate.equals("null")){
                                //工作年龄
                                Date birthDs = new Date(Long.parseLong(serviceWorkDate));
                                int age = StrUtil.getAgeFromBirthTime(birthDs);
                                userBean.setWorkage(age+"");//工作年龄
                            }
                            // The fixed id 1 means this overwrites the single stored user when
                            // present and inserts it otherwise.
                            if (UserDao.isExits(userBean)){
                                UserDao.updateUser(userBean);
                            }else{
                                UserDao.insertUser(userBean);
                            }
                            listener.onSuccess(baseResult, "updateInfo");
                        } else {
                            // Non-1 statuses are reported as an Exception whose message carries
                            // the code; e.g. status 0 gives "status 0".
                            listener.onFail(new Exception("status " + baseResult.getStatus()), "updateInfo");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "updateInfo");
                    }
                });
    }

    /**
     * Unlike updateInfo, every response is forwarded to onSuccess regardless of status.
     */
    public Subscription getCode(Context context, String phone, String requireType) {
        return manager.getCode1(phone, requireType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        listener.onSuccess(baseResult, "getCode");
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getCode");
                    }
                });
    }

    /**
     * Only status 1 reaches onSuccess; any other status gives no callback, and transport errors go
     * to onFail.
     */
    public Subscription getUser(Context context) {
        return manager.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserInfoBean> baseResult) {
                        if (baseResult.getStatus()==1)
                            listener.onSuccess(baseResult, "getUser");
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "getUser");
                    }
                });
    }

    /**
     * Passes accountType and url through unchanged. A non-1 status becomes an Exception such as
     * "status 2", which is handed to onFail.
     */
    public Subscription updateAlipay(Context context, int accountType, String url) {
        return manager.updateAlipay(accountType, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseResult) {
                        if (baseResult.getStatus()==1)
                            listener.onSuccess(baseResult, "updateAlipay");
                        else
                            listener.onFail(new Exception("status " + baseResult.getStatus()), "updateAlipay");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "updateAlipay");
                    }
                });
    }
}

/*
 * Backs the personal page. Each public method sends one request through DataManager on an IO
 * thread, delivers the reply on the Android main thread, and reports it to the listener with a tag
 * string naming the call, such as "getUser". setListener must run first, since it both stores the
 * listener and creates the DataManager; a request made before it would find a null manager.
 * getData and updateInfo also write their results into the locally stored user record with id 1
 * through UserDao, and the userBean field carries that record between them. Each method returns
 * its Subscription so the caller can unsubscribe.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.LevelRuleBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.WorkerIndex;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MeFragmentContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeFragmentModel {
    private MeFragmentContract.onGetData listener;
    private DataManager             manager;
    /**
     * Last user record built or loaded by getData or updateInfo; updateInfo falls back to it when
     * UserDao has no stored user.
     */
    private UserBean                userBean;

    /**
     * Each call replaces the DataManager with a new one as well as the listener.
     */
    public void setListener(MeFragmentContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * The reply hands on the value this request set, as it carries no data of its own.
     */
    public Subscription updateBusy(Context context, final boolean isBusy) {
        // No onError override here, so failures go only through ApiSubscriber's own handling and
        // the listener hears of success only.
        return manager.updateBusy(isBusy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        listener.onSuccess(isBusy, "updateBusy");
                    }
                });
    }

    /**
     * 获取晋升规则和我的基本信息
     *
     * @param context
     */
    public Subscription getData(Context context) {
        // merge subscribes to both requests at once and emits each reply as it arrives, in either
        // order, so onNext below tells them apart by the type of getData() rather than by
        // position. The merged stream completes only after both complete; if either fails, merge
        // ends with an error, and onCompleted below, and with it listener.onCompleted, is not
        // called.
        return Observable.merge(manager.getRule1(), manager.getUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // A list reply counts as the rule list only when its first element is a
                        // LevelRuleBean; an empty list or a list of another type is dropped with
                        // no callback.
                        if (baseEntity.getData() instanceof ArrayList<?>) {
                            if (!((ArrayList<?>) baseEntity.getData()).isEmpty()
                                    && ((ArrayList<?>) baseEntity.getData()).get(0) instanceof LevelRuleBean) {
                                listener.onSuccess(baseEntity.getData(), "getRule1");
                            }
                        } else if (baseEntity.getData() instanceof WorkerIndex) {
                            // The reply is copied over the last stored user when there is one,
                            // otherwise over a new UserBean, so fields this reply does not carry
                            // keep their stored values.
                            WorkerIndex bean = (WorkerIndex) baseEntity.getData();
                            userBean = new UserBean();
                            if (UserDao.getLastUser() != null) {
                                userBean = UserDao.getLastUser();
                            }
                            // The id is pinned to 1, so the local table keeps one user row, the
                            // same row ModeSwitchModel writes.
                            userBean.setId(1L);
                            userBean.setWallet(bean.getWallet());
                            userBean.setCompanyWallet(bean.getCompanyWallet());
                            userBean.setAvataUrl(bean.getProfilePhoto());
                            userBean.setUsercertifyState(bean.getUserCertifyState());
                            userBean.setCertifyState(bean.getCertifyState());
                            userBean.setPhone(bean.getPhone());
                            userBean.setOwner(bean.isIsOwner());
                            userBean.setCompanyName(bean.getCompanyName());
                            userBean.setNickname(bean.getNickname());
                            userBean.setUsercertifyState(bean.getUserCertifyState());

                            userBean.setFullname(bean.getFullname());
                            userBean.setBusy(bean.isIsBusy());
                            userBean.setLevelName(bean.getLevelName());
                            userBean.setLevelName(bean.getLevelName());
                            userBean.setExperience(bean.getExperience());
                            // Updates the row when it already exists and inserts it on first run.
                            if (UserDao.isExits(userBean)) {
                                UserDao.updateUser(userBean);
                            } else {
                                UserDao.insertUser(userBean);
                            }
                            // The listener gets the raw WorkerIndex, not the merged UserBean.
                            listener.onSuccess(bean, "getUserInfo");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs once after both merged requests finish, so listener.onCompleted
                        // always follows both onSuccess callbacks.
                        super.onCompleted();
                        listener.onCompleted();
                    }
                });
    }

    /**
     * The server request carries only avatar, nickName and resume, with the last three arguments
     * sent as empty strings; age and jobAge feed only the local record in onNext.
     */
    public Subscription updateInfo(Context context, String avatar, String nickName, String resume, String age, String jobAge) {
        return manager.updateInfo(avatar, nickName, resume, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Loads the stored user when one exists; otherwise keeps the userBean left
                        // by an earlier getData or updateInfo, and only when neither exists starts
                        // a new one.
                        if (UserDao.getLastUser() != null) {
                            userBean = UserDao.getLastUser();
                        }
                        if (userBean == null) {
                            userBean = new UserBean();
                        }
                        userBean.setId(1L);
                        // Each field is applied only when it is non-null and not the literal
                        // string "null", so absent values leave the stored ones untouched.
                        if (avatar != null && !avatar.equals("null")) {
                            userBean.setAvataUrl(avatar);
                        }
                        if (nickName != null && !nickName.equals("null")) {
                            userBean.setNickname(nickName);
                        }
                        if (resume != null && !resume.equals("null")) {
                            userBean.setRemark(resume);
                        }
                        if (age != null && !age.equals("null")) {
                            // age and jobAge are date strings parsed with the Date(String)
                            // constructor, and the text of StrUtil.getAgeFromBirthTime's result is
                            // stored. A string Date cannot parse throws IllegalArgumentException,
                            // which RxJava routes to onError, so the record is not saved and
                            // onFail is reported.
                            userBean.setAge("" + StrUtil.getAgeFromBirthTime(new Date(age)));
                        }
                        if (jobAge != null && !jobAge.equals("null")) {
                            userBean.setWorkage("" + StrUtil.getAgeFromBirthTime(new Date(jobAge)));
                        }
                        if (UserDao.isExits(userBean)) {
                            UserDao.updateUser(userBean);
                        } else {
                            UserDao.insertUser(userBean);
                        }
                        listener.onSuccess(baseEntity, "updateInfo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "updateInfo");
                        super.onError(e);
                    }
                });
    }

    /**
     * DataManager takes type before filePath; the listener receives the whole reply whatever its
     * status.
     */
    public Subscription uploadPic(Context context, String filePath, int type) {
        return manager.uploadPic(type, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        listener.onSuccess(baseEntity, "uploadPic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e, "uploadPic");
                        super.onError(e);
                    }
                });
    }

    /**
     *用户信息
     * @param context
     * @return
     */
    public Subscription getUser(Context context){
        // Only a reply with status 1 reaches the listener; any other status gets no callback from
        // here, neither onSuccess nor onFail.
        return manager.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserInfoBean> userInfoBeanBaseEntity) {
                        if (userInfoBeanBaseEntity.getStatus() == 1){
                            listener.onSuccess(userInfoBeanBaseEntity,"getUser");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"getUser");
                    }
                });
    }

    /**
     * 判断用户有没有设置支付密码
     * @param context
     * @return
     */
    public Subscription checkHasPayPassword(Context context){
        // As with getUser, only status 1 is reported and other statuses produce no callback.
        return manager.checkHasPayPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Boolean>>(context) {
                    @Override
                    public void onNext(BaseEntity<Boolean> booleanBaseEntity) {
                        if (booleanBaseEntity.getStatus() == 1){
                            listener.onSuccess(booleanBaseEntity,"checkHasPayPassword");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"checkHasPayPassword");
                    }
                });
    }

    /**
     * 头像更换
     * @param context
     * @return
     */
    public Subscription checkProfilePhoto(Context context, String url){
        // url is passed straight to DataManager; as above, only a status-1 reply reaches the
        // listener.
        return manager.checkProfilePhoto(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity.getStatus() == 1){
                            listener.onSuccess(baseEntity,"checkProfilePhoto");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"checkProfilePhoto");
                    }
                });
    }

    /**
     * 完善师傅信息签到
     * @param context
     * @return
     */
    public Subscription userInfoCheckIn(Context context){
        return manager.userInfoCheckIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // Unlike the checks above, a status other than 1 is reported through
                        // onFail, with an empty string in place of a Throwable.
                        if (baseEntity.getStatus() == 1){
                            listener.onSuccess(baseEntity,"userInfoCheckIn");
                        }else{
                            listener.onFail("","userInfoCheckIn");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"userInfoCheckIn");
                    }
                });
    }
}

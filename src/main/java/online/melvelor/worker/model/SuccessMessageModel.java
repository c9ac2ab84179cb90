/*
 * Refreshes the login token, writes the decoded token into the locally stored user record, then
 * reports to a SuccessMessageContract.onGetData listener with the tag "refreshToken". setListener
 * must be called first, since it creates the DataManager. The request runs on the io scheduler and
 * its result arrives on the Android main thread.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.SuccessMessageContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuccessMessageModel {

    private SuccessMessageContract.onGetData listener;
    private DataManager manager;

    public void setListener(SuccessMessageContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * Status 1 yields onSuccess with the whole result, and any other status yields onFail with the
     * result. Any exception thrown while processing the response, such as a JSON parse error or a
     * null data field, is caught and passed to onFail.
     */
    public Subscription refreshToken(Context context) {
        return manager.refreshToken1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseResult) {
                        try{
                            if (baseResult.getStatus()==1){
                                UserBean userBeanOld=new UserBean();
                                if (UserDao.getLastUser()!=null){
                                    userBeanOld = UserDao.getLastUser();
                                }
                                userBeanOld.setId(1L);
                                // Data equal to the text "null" skips the record update but still
                                // counts as success. A Java null here throws NullPointerException,
                                // which the catch turns into onFail.
                                if (!baseResult.getData().equals("null")){
                                    // Decodes the second dot-separated segment of the token; for
                                    // "aaa.bbb.ccc" that is "bbb".
                                    JSONObject json= new JSONObject(StrUtil.getFromBASE64(baseResult.getData().split("\\.")[1]));//token转userbean
                                    Log.e("返回的result1111",json.toString());
                                    userBeanOld.setCompanyId(StrUtil.convertObjectFromJson(json,"company",-1)+"");//设置公司信息数据
                                    userBeanOld.setUserType((Integer)StrUtil.convertObjectFromJson(json,"auth",-1));
                                    // The stored token carries a "Bearer " prefix, e.g. "Bearer
                                    // aaa.bbb.ccc".
                                    userBeanOld.setToken("Bearer "+baseResult.getData());
                                    // With the id fixed at 1, this either overwrites the single
                                    // stored user or creates it.
                                    if (UserDao.isExits(userBeanOld)){
                                        UserDao.updateUser(userBeanOld);
                                    }else{
                                        UserDao.insertUser(userBeanOld);
                                    }
                                }
                                listener.onSuccess(baseResult, "refreshToken");
                            }else {
                                listener.onFail(baseResult, "refreshToken");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onFail(e, "refreshToken");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "refreshToken");
                    }
                });
    }
}

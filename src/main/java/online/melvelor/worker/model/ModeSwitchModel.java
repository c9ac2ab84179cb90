/*
 * Sends a mode value to the server through DataManager.showMode and mirrors the returned mode into
 * the stored local user. The reply arrives as a raw ResponseBody and is parsed by hand with
 * org.json rather than mapped to a bean. A status of 1 saves the mode and calls onSuccess; any
 * other status or any parsing failure calls onFail, all tagged "showMode". setListener must run
 * first since it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import okhttp3.ResponseBody;

import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ModeSwitchContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeSwitchModel {
    private ModeSwitchContract.onGetData listener;
    private DataManager manager;

    public void setListener(ModeSwitchContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }


    /**
     * 抢单模式
     *
     * @param context
     * @param mode
     * @return
     */
    public Subscription showMode(Context context, String mode) {
        return manager.showMode(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the body once; the listener later receives this same
                            // ResponseBody, whose content is already consumed and cannot be read
                            // again.
                            String data = responseBody.string();
                            Log.e("抢单模式切换", data);
                            JSONObject object = new JSONObject(data);
                            // getInt throws JSONException when status is missing or not numeric,
                            // and the catch below turns that into onFail.
                            if (object.getInt("status") == 1) {

                                JSONObject jsonObject = object.getJSONObject("data");
                                UserBean userBean = new UserBean();
                                if (UserDao.getLastUser() != null) {
                                    userBean = UserDao.getLastUser();
                                }
                                // Same row id 1 that MeFragmentModel writes, so only the mode
                                // field changes on the existing user.
                                userBean.setId(1l);
                                // The value is cast to Integer; a result of another type throws
                                // ClassCastException, which the catch reports as onFail, leaving
                                // the stored user unchanged.
                                userBean.setQdms((Integer) StrUtil.convertObjectFromJson(jsonObject, "showMode", 1));
                                if (UserDao.isExits(userBean)) {
                                    UserDao.updateUser(userBean);
                                } else {
                                    UserDao.insertUser(userBean);
                                }
                                listener.onSuccess(responseBody, "showMode");
                            } else {
                                listener.onFail(responseBody, "showMode");
                            }
                        } catch (Exception e) {
                            listener.onFail(responseBody, "showMode");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "showMode");
                    }
                });
    }
}

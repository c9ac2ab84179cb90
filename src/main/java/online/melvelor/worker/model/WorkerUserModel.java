/*
 * Wraps the DataManager network calls about one worker contact: fetching their details, removing
 * them as a friend or as a company, blocking them, and loading chat-target info. Each request runs
 * on the IO scheduler and delivers its callbacks on the Android main thread, so the listener
 * always runs on the UI thread. Results go to the one listener through onSuccess or onFail, with a
 * string tag naming the request so one listener can tell them apart. setListener must be called
 * first, because it creates the DataManager. A server status of 1 means success, and anything else
 * becomes onFail.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.EmployeedetailBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WorkerUserContract;
import online.melvelor.worker.utils.RongUrils;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkerUserModel {
    /**
     * Null until setListener runs, so every request method depends on that call having happened
     * first.
     */
    private DataManager manager;
    /**
     * Receives every result, and the second argument of each callback is the request tag.
     */
    private WorkerUserContract.onGetData listener;

    /**
     * Replaces the listener and builds a fresh DataManager on every call, so calling it again
     * drops the previous manager.
     */
    public void setListener(final WorkerUserContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Returns the Subscription so the caller can unsubscribe when it no longer wants the result.
     */
    public Subscription employeedetail(Context context, int friendId) {
        return manager.employeedetail(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<EmployeedetailBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<EmployeedetailBean> employeedetailBeanBaseEntity) {
                        // On status 1 the whole entity, not just its data, goes to the listener.
                        // Any other status reports an empty string instead of the server message.
                        if (employeedetailBeanBaseEntity.getStatus() == 1) {
                            listener.onSuccess(employeedetailBeanBaseEntity, "employeedetail");
                        } else {
                            listener.onFail("", "employeedetail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ApiSubscriber handling runs before the listener is told of the
                        // failure.
                        super.onError(e);
                        listener.onFail(e, "employeedetail");
                    }
                });
    }

    /*
    删除好友
     */
    public Subscription deleteWorker(Context context, int friendId) {
        // The id goes to DataManager as a string. The reply is a raw body that is parsed by hand
        // below, not a typed entity.
        return manager.deleteWorker(String.valueOf(friendId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBodyBaseEntity) {
                        try {
                            // string() reads the whole body and consumes it, so s holds the only
                            // copy of the text. The listener later receives the body object, not
                            // s.
                            String s = responseBodyBaseEntity.string();
                            Log.e("好友删除接口返回", s);
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws if status is missing or is not a number, and the
                            // JSONObject constructor throws on text that is not JSON. Both cases
                            // land in the catch below and become onFail with the exception.
                            if (jsonObject.getInt("status") == 1) {
                                listener.onSuccess(responseBodyBaseEntity, "deleteWorker");
                            } else {
                                listener.onFail("", "deleteWorker");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "deleteWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "deleteWorker");
                    }
                });
    }
    /*
    删除公司
     */
    public Subscription deleteCompany(Context context, int friendId) {
        // Same parse-and-report flow as deleteWorker, but it calls the company endpoint and does
        // not log the body.
        return manager.deleteCompany(String.valueOf(friendId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBodyBaseEntity) {
                        try {
                            String s = responseBodyBaseEntity.string();
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("status") == 1) {
                                listener.onSuccess(responseBodyBaseEntity, "deleteCompany");
                            } else {
                                listener.onFail("", "deleteCompany");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "deleteCompany");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "deleteCompany");
                    }
                });
    }

    /*
    拉黑好友
     */
    public Subscription disable(Context context, int id) {
        // Passes the id as an int, unlike the two delete calls. Parsing and reporting match
        // deleteWorker under the tag disable.
        return manager.disable(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBodyBaseEntity) {
                        try {
                            String s = responseBodyBaseEntity.string();
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("status") == 1) {
                                listener.onSuccess(responseBodyBaseEntity, "disable");
                            } else {
                                listener.onFail("", "disable");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "disable");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "disable");
                    }
                });
    }

    /*
    获取聊天对象信息
     */
    public Subscription chatTarget(Context context, final int id) {
        // On success this also updates the IM library's local user cache before the listener hears
        // of it.
        return manager.chatTarget(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> chatTargetBeanBaseEntity) {
                        Log.e("chatTarget", new Gson().toJson(chatTargetBeanBaseEntity));
                        if (chatTargetBeanBaseEntity.getStatus() == 1) {
                            ChatTargetBean data = chatTargetBeanBaseEntity.getData();
                            // The IM user id is the numeric id with +worker appended, so id 42
                            // gives 42+worker. The same string is used for the name, the photo and
                            // the UserInfo, so all three refer to one user.
                            String name = RongUrils.setName(id + "+worker", data);
                            String url = RongUrils.setProfilePhoto(id + "+worker", data);
                            UserInfo userInfo = new UserInfo(id + "+worker", name, Uri.parse(url));
                            // Updating the cache makes the IM library use this name and photo for
                            // that user id.
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            // Unlike employeedetail, only the data object is passed on, and a
                            // failing status sends the server message.
                            listener.onSuccess(chatTargetBeanBaseEntity.getData(), "chatTarget");
                        } else {
                            listener.onFail(chatTargetBeanBaseEntity.getMsg(), "chatTarget");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "chatTarget");

                    }
                });
    }
}

/*
 * Model layer behind the home screen, where each public request method calls the DataManager
 * created in setListener, runs the call on the io scheduler, delivers it on the main thread and
 * usually reports to the listener with a string tag naming the request. setListener must run
 * before any request method, because until then manager is null. The two push registration paths
 * merge the returned device id, alias and tags into the last stored UserBean and register alias
 * and tags with JPushInterface. chatInfo stores the chat identity and calls connect, and a
 * successful RongIM connection swaps in MyExtensionModule. The chat lookups refresh RongIM's user,
 * group-member and group caches, with a placeholder entry when the request fails.
 */
package online.melvelor.worker.model;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatGroupMembersBean;
import online.melvelor.worker.bean.ChatInfoBean;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.PushInfoBean;
import online.melvelor.worker.bean.UserGetRegionesBean;
import online.melvelor.worker.bean.Version;
import online.melvelor.worker.other.immessage.MyExtensionModule;
import online.melvelor.worker.other.immessage.MyReceiveMessageListener;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.HomeContract;
import online.melvelor.worker.utils.RongUrils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel {
    /**
     * Callback target for every request except refreshToken and pushInfo. Results arrive with a
     * tag equal to the method name, so one listener can tell the requests apart.
     */
    private HomeContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;
    /**
     * Must be called before any request method, because it is the only place manager is created.
     * Calling it again replaces both the listener and the DataManager.
     */
    public void setListener(HomeContract.onGetData listener) {
        this.listener = listener;
        manager=new DataManager();

    }
    /**
     * Sends the device brand, OS release, push token and user id. On a reply it stores the push
     * fields locally and registers them with the push library, but it never calls listener. A
     * network error goes only to ApiSubscriber's own onError handling.
     */
    public Subscription refreshToken(Context context ,String pushToken,int userId){
        return manager.pushInfo(Build.BRAND,Build.VERSION.RELEASE,pushToken,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<PushInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<PushInfoBean> baseEntity) {
                        PushInfoBean data = baseEntity.getData();
                        UserBean userBean =new UserBean();
                        // Starting from the last stored user keeps fields this method does not
                        // set, such as the chat token. A fresh UserBean is used only when nothing
                        // is stored yet.
                        if(UserDao.getLastUser()!=null){
                            userBean = UserDao.getLastUser();
                        }
                        userBean.setDeviceId(data.getDeviceId());
                        userBean.setPushAlias(data.getPushAlias());
                        userBean.setPushTags(data.getPushTags());

                        // Chooses update or insert so the same user is not stored twice.
                        if(UserDao.isExits(userBean)){
                            UserDao.updateUser(userBean);
                        }else {
                            UserDao.insertUser(userBean);
                        }

                        //设置多个标签
                        Set<String> sets = new HashSet<String>();
                        // Tags are read back from the stored user rather than from data. A tag
                        // string with no comma is registered as a single tag.
                        if (!StrUtil.isEmpty(UserDao.getLastUser().getPushTags())) {
                            // A comma-separated value such as "12,34,12" becomes the tags
                            // {"12","34"}, because the HashSet drops the duplicate. An empty or
                            // missing value leaves the set empty, so an empty tag set is
                            // registered.
                            if (UserDao.getLastUser().getPushTags().contains(",")) {//判断是否含有子字符串
                                String[] split = UserDao.getLastUser().getPushTags().split(",");
                                for (String groupIds : split) {
                                    sets.add(groupIds);
                                }
                            } else {
                                sets.add(UserDao.getLastUser().getPushTags());
                            }
                        }
                        //极光推送设置推送别名，标签
                        JPushInterface.setAlias(context,data.getUserId(), UserDao.getLastUser().getPushAlias());
                        JPushInterface.setTags(context,data.getUserId(),sets);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Opens the RongIM connection only when the current process name equals the package name, that
     * is, in the app's main process. In any other process, or when getCurProcessName finds no
     * match and returns null, equals is false and nothing happens.
     */
    private void connect(String token,Context context,String userId) {

        if (context.getApplicationInfo().packageName.equals(getCurProcessName(context.getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("RongLog","onTokenIncorrect");
                }
                @Override
                public void onSuccess(String s) {
                    // The extension module, message listener and unread or new-message icons are
                    // set up only after a successful connection. On a bad token or an error the
                    // failure is only logged.
                    Log.e("RongLog","--onSuccess" + s);
                    setMyExtensionModule();
                    //接收消息
                    RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
                    //设置新消息通知
                    RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
                    RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
                }
                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("RongLog","RongIMClient errorCode！" + e);
                }
            });
        }
    }
    /**
     * Finds the name of the running process by matching this process's pid against
     * ActivityManager's list of running app processes. Returns null when no entry matches.
     */
    String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
    /**
     * Reports status 1 as success with the response data. Any other status fails with the server
     * message, and a network error fails with an empty string.
     */
    public Subscription uploadLocation(Context context,double latitude,double longitude) {
        return manager.uploadLocation(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context){

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                    if(baseEntity.getStatus()==1){
                       listener.onSuccess(baseEntity.getData(),"uploadLocation");
                    }else {
                        listener.onFail(baseEntity.getMsg(),"uploadLocation");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("","uploadLocation");
                    }
                });

    }


    /**
     * Unlike uploadLocation, this passes the whole BaseEntity to the listener on both success and
     * server-side failure. A network error passes an empty string instead.
     */
    public Subscription userGetRegiones(Context context,String locationId) {
        return manager.userGetRegiones(locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<UserGetRegionesBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<UserGetRegionesBean>> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"userGetRegiones");
                        }else {
                            listener.onFail(baseEntity,"userGetRegiones");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("","userGetRegiones");
                    }
                });
    }

    /**
     * 注册消息推送
     * @param map
     */

    public Subscription pushInfo(Context context, HashMap<String, Object> map) {
        // Because the subscriber uses the raw BaseEntity type, getData is an untyped Object. The
        // instanceof check lets only a PushInfoBean payload update the store and the push
        // registration. A null or other payload is ignored without notice, and the status field is
        // not checked. The listener is never called.
        return manager.pushInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        if(baseEntity.getData() instanceof PushInfoBean){

                        PushInfoBean data = (PushInfoBean) baseEntity.getData();

                        UserBean userBean =new UserBean();
                        if(UserDao.getLastUser()!=null){
                            userBean = UserDao.getLastUser();
                        }
                            userBean.setDeviceId(data.getDeviceId());
                            userBean.setPushAlias(data.getPushAlias());
                            userBean.setPushTags(data.getPushTags());

                            if(UserDao.isExits(userBean)){
                                UserDao.updateUser(userBean);
                            }else {
                                UserDao.insertUser(userBean);
                            }

                        //设置多个标签
                        Set<String> sets = new HashSet<String>();
                        // As in refreshToken, a tag string with no comma is added as a single tag.
                        if (!StrUtil.isEmpty(UserDao.getLastUser().getPushTags())) {
                            if (UserDao.getLastUser().getPushTags().contains(",")) {//判断是否含有子字符串
                                String[] split = UserDao.getLastUser().getPushTags().split(",");
                                for (String groupIds : split) {
                                    sets.add(groupIds);
                                }
                            } else {
                                sets.add(UserDao.getLastUser().getPushTags());
                            }
                        }
                        //极光推送设置推送别名，标签
                        JPushInterface.setAlias(context,data.getUserId(), UserDao.getLastUser().getPushAlias());
                        JPushInterface.setTags(context,data.getUserId(),sets);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error here is only logged, with no listener callback.
                        Log.e("TAG", "别名是=================");
                    }
                });
    }


    //极光推送别名设置回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功别名是" + alias);
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };
    /**
     * targetId is parsed with Integer.parseInt before the request is built, so a non-numeric id
     * throws NumberFormatException in the caller. The refreshed RongIM user entry is keyed by
     * userid, and RongUrils picks its name and photo from userid and the returned bean.
     */
    public Subscription chatTarget(Context context, String targetId, String userid) {
        return manager.chatTarget(Integer.parseInt(targetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> baseEntity) {
                        Log.e("chatTarget",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            ChatTargetBean chatTargetBean=baseEntity.getData();
                            String name = RongUrils.setName(userid,chatTargetBean);
                            String profilePhoto = RongUrils.setProfilePhoto(userid,chatTargetBean);
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid,name,Uri.parse(profilePhoto)));
                            listener.onSuccess(baseEntity.getData(),"chatTarget");
                        }else {
                            listener.onFail(baseEntity.getMsg(),"chatTarget");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the entry for userid is still filled, with a
                        // placeholder nickname and the bare MEDIA_URL as avatar, before the
                        // listener is told of the failure.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid,"暂无昵称",Uri.parse(ContactApi.MEDIA_URL + "")));
                        listener.onFail(e,"chatTarget");
                    }
                });
    }

    /**
     * The lookup is by userid, parsed as an int, but the result is cached as the group member
     * targetId inside group Groupid. Only a display name is set, with no avatar.
     */
    public Subscription chatTargetGroupUserInfo(Context context, String userid, String Groupid, final String targetId) {
        return manager.chatTarget(Integer.parseInt(userid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatTargetBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ChatTargetBean> baseEntity) {
                        Log.e("chatTarget",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            ChatTargetBean chatTargetBean=baseEntity.getData();
                            String name = RongUrils.setName(targetId,chatTargetBean);
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(Groupid,targetId,name));
                            listener.onSuccess(baseEntity.getData(),"chatTargetGroupUserInfo");
                        }else {
                            listener.onFail(baseEntity.getMsg(),"chatTargetGroupUserInfo");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the member entry gets the placeholder nickname, so the group
                        // view still has a name for targetId.
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(Groupid,targetId,"暂无昵称"));
                        listener.onFail(e,"chatTargetGroupUserInfo");
                    }
                });
    }


    /**
     * Fetches the group and refreshes RongIM's group cache using the group's own id and name from
     * the reply. The avatar comes from the member with role 0.
     */
    public Subscription chatGroupMembers(Context context,final String targetId) {
        return manager.chatGroupMembers(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatGroupMembersBean>>(context){
                    @Override
                    public void onNext(BaseEntity<ChatGroupMembersBean> baseEntity) {
                        Log.e("chatGroupMembers",new Gson().toJson(baseEntity));
                        if(baseEntity.getStatus()==1){
                            ChatGroupMembersBean chatGroupMembersBean=baseEntity.getData();
                            List<ChatGroupMembersBean.MembersBean> members = chatGroupMembersBean.getMembers();
                            String profilePhoto="";
                            // Every member is scanned, and the last one with role 0 wins. For
                            // roles [1,0,2,0] the photo at index 3 is used. If no member has role
                            // 0, profilePhoto stays "" and the avatar is just MEDIA_URL.
                            for (int i = 0; i < members.size(); i++) {
                                if(members.get(i).getUserRole()==0){
                                    profilePhoto=members.get(i).getProfilePhoto();
                                }
                            }
                            RongIM.getInstance().refreshGroupInfoCache(new Group(String.valueOf(chatGroupMembersBean.getId()),chatGroupMembersBean.getName(),Uri.parse(ContactApi.MEDIA_URL + profilePhoto)));
                            listener.onSuccess(baseEntity,"chatGroupMembers");
                        }else {
                            listener.onFail(baseEntity,"chatGroupMembers");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The placeholder is cached under the requested targetId, because no group
                        // id from the server is available here.
                        RongIM.getInstance().refreshGroupInfoCache(new Group(targetId,"暂无昵称",Uri.parse(ContactApi.MEDIA_URL + "")));
                        listener.onFail(e,"chatGroupMembers");
                        super.onError(e);
                    }
                });
    }
    /**
     * Replaces the first DefaultExtensionModule in RongExtensionManager's list with a new
     * MyExtensionModule. If the list is null or holds no DefaultExtensionModule, nothing is
     * unregistered or registered.
     */
    public void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;

        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // Unregister and register happen together, so the default module is removed only when
            // its replacement is added.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Uses the ApiSubscriber constructor without a Context, unlike most requests here. Success
     * passes the Version data, and failure passes the message or an empty string.
     */
    public Subscription versionCheck() {
        return manager.versionCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Version>>(){
                    @Override
                    public void onNext(BaseEntity<Version> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity.getData(),"versionCheck");
                        }else {
                            listener.onFail(baseEntity.getMsg(),"versionCheck");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        listener.onFail("","versionCheck");
                    }

                });
    }

    /**
     * On status 1 it merges the chat user id, nickname, avatar and RongIM token into the last
     * stored user, saves it, connects, and then notifies the listener. connect is asynchronous, so
     * onSuccess may run before the connection finishes.
     */
    public Subscription chatInfo(final Context context) {
        return manager.chatInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ChatInfoBean>>(){

                    @Override
                    public void onNext(BaseEntity<ChatInfoBean> baseEntity) {
                        if(baseEntity.getStatus()==1){
                            ChatInfoBean data=baseEntity.getData();
                            UserBean userBean =new UserBean();
                            if(UserDao.getLastUser()!=null){
                                userBean = UserDao.getLastUser();
                            }
                            // RongUrils.getUserId turns the chat user id into the text that is
                            // parsed as the local int user id.
                            userBean.setUserId(Integer.parseInt(RongUrils.getUserId(data.getUserId())));
                            userBean.setNickname(data.getNickname());
                            userBean.setAvataUrl(data.getProfilePhoto());
                            userBean.setRongToken(data.getToken());
                            if(UserDao.isExits(userBean)){
                                UserDao.updateUser(userBean);
                            }else {
                                UserDao.insertUser(userBean);
                            }
                            // The guard reads the token back from the store, but connect is given
                            // the token straight from data. After the save above, both come from
                            // data.getToken().
                            if(UserDao.getLastUser().getRongToken()!=null){
                                Log.e("RongLog","connect");
                                connect(data.getToken(),context,data.getUserId());
                            }
                            listener.onSuccess(data,"chatInfo");
                        }else {
                            listener.onFail("","chatInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        listener.onFail("","chatInfo");
                    }
                });
    }

    public Subscription downFile(Context context, String url, String fileSavePath,DownloadProgressListener lister) {
       // The ApiSubscriber gets a null Context. Download progress goes to the given
       // DownloadProgressListener, while the final result or error goes to listener under the tag
       // "downFile".
       return new DownloadUtils(lister, context).download(url, fileSavePath, new ApiSubscriber<Object>(null) {
           @Override
           public void onNext(Object o) {
               listener.onSuccess(o,"downFile");
           }

           @Override
           public void onError(Throwable e) {
               super.onError(e);
               listener.onFail(e,"downFile");
           }
       });
    }
}

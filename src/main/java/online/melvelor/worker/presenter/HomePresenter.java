/*
 * Connects the home screen's view to a HomeModel. Each request method passes its arguments to the
 * model method of the same name and hands the returned value to addSubscription. The model's
 * outcomes come back through onSuccess and onFail, which forward them to the view. init must run
 * before any outcome arrives, because view is only assigned there.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.util.HashMap;

import online.melvelor.worker.model.HomeModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.contract.HomeContract;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter, HomeContract.onGetData {

    /**
     * Null until init runs, and onSuccess and onFail dereference it.
     */
    private HomeContract.IHomeView view;
    /**
     * Created with the presenter, so every request goes to this one model instance.
     */
    private HomeModel model = new HomeModel();

    /**
     * Stores the attached view and registers this presenter as the model's listener.
     */
    @Override
    public void init() {
        this.view = getMvpView();
        model.setListener(this);
    }

    public void refreshToken(Context context,String userId, int userType) {
        addSubscription(model.refreshToken(context,userId,userType));
    }

    /**
     * Forwards the result object and its type string to the view unchanged.
     */
    @Override
    public void onSuccess(Object obj , String type) {
        view.showData(obj , type);
    }

    @Override
    public void onFail(Object obj , String type) {
        view.onFail(obj , type);
    }

    /**
     * Coordinates are passed as given, latitude first.
     */
    public void uploadLocation(Context context,double latitude,double longitude) {
        addSubscription(model.uploadLocation(context,latitude,longitude));
    }

    public void userGetRegiones(Context context, String regionId) {
        addSubscription(model.userGetRegiones(context,regionId));
    }

    public void pushInfo(Context context, HashMap<String, Object> map) {
        addSubscription(model.pushInfo(context,map));
    }

    public void chatTarget(Context context, String userId, String teToken) {
        addSubscription(model.chatTarget(context,userId,teToken));
    }

    public void chatTargetGroupUserInfo(Context context, String userId, String ryToken, String token) {
        addSubscription(model.chatTargetGroupUserInfo(context,userId,ryToken,token));
    }

    public void chatGroupMembers(Context context, String groupId) {
        addSubscription(model.chatGroupMembers(context,groupId));
    }

    public void versionCheck() {

        addSubscription(model.versionCheck());
    }

    public void chatInfo(Context context) {
        addSubscription(model.chatInfo(context));
    }

    /**
     * The listener goes straight to the model together with the url and the target path.
     */
    public void downFile(Context context, String url, String filePath,
                         DownloadProgressListener listener) {
        addSubscription(model.downFile(context,url,filePath,listener));
    }
}

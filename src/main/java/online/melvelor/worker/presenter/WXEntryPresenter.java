/*
 * Offers an access-token request and a login request through WXEntryModel. Each outcome is
 * forwarded to the view cached in init, and the view tells the two replies apart by their action
 * tag.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.WXEntryModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.WXEntryContract;

public class WXEntryPresenter extends BasePresenter<WXEntryContract.IWXEntryView> implements WXEntryContract.IWXEntryPresenter, WXEntryContract.onGetData {
    private WXEntryModel model;
    private WXEntryContract.IWXEntryView view;
    public WXEntryPresenter() {
        model = new WXEntryModel();
    }
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }
    /**
     * appid, secret and code go to the model unchanged. The view learns the result only through
     * onSuccess or onFail.
     */
    public void getAccessToken(Context context, String appid, String secret, String code){
        addSubscription(model.getAccessToken(context,appid,secret,code));
    }
    public void wxauthLogin(Context context, String openId, String nickName, String header){
        addSubscription(model.wxauthLogin(context,openId,nickName,header));
    }

}

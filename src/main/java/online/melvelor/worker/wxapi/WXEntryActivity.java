/*
 * Relays WeChat SDK callbacks that arrive by intent and drives the login through the presenter.
 * The presenter's results come back to showData, tagged with a request name. The openid from the
 * token answer is kept in a field and reused by the later login and bind steps, so that answer
 * must arrive first. The login answer, any failure and any non-login response finish the activity.
 */
package online.melvelor.worker.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WXEntryBean;
import online.melvelor.worker.bean.WxauthLoginBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.WxauthLoginEvenBus;
import online.melvelor.worker.mvp.BaseWXMvpActivity;
import online.melvelor.worker.presenter.WXEntryPresenter;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.SetWXEntryActivity;
import online.melvelor.worker.ui.contract.WXEntryContract;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers the login screen's SendAuth request (and shares) here. A granted login turns the
 * code into the WeChat openid, which logs in: a bound account goes to the main screen, an unbound
 * one to SetWXEntryActivity to bind a phone number (the openid as "wxToken"). Has no layout.
 */
@BindEventBus
public class WXEntryActivity extends BaseWXMvpActivity<WXEntryPresenter, WXEntryContract.IWXEntryView> implements WXEntryContract.IWXEntryView, IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;
    private WXEntryPresenter presenter;
    private String openid;

    @Override
    protected WXEntryPresenter CreatePresenter() {
        return new WXEntryPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void init() {
        // The presenter is fetched and initialised before handleIntent, because onResp may call
        // presenter.getAccessToken.
        presenter = getPresenter();
        presenter.init();
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest WeChat answer when this instance is
        // reused for a new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast is valid only because the type check above confirmed a SendAuth answer. Its
            // one-time code goes to the presenter along with the app id and secret.
            presenter.getAccessToken(this, APP_ID, APP_SECRET, ((SendAuth.Resp) baseResp).code);
        } else {
            // Refused or cancelled logins and every share answer end here.
            finish();
        }
    }

    @Override
    public void showData(Object data, String mes) {
        if (TextUtils.equals("getAccessToken", mes)) {
            // Stores the openid without finishing. The screen stays open, and the getUserinfo
            // answer is what starts the login.
            openid = ((WXEntryBean) data).getOpenid();
        } else if (TextUtils.equals("getUserinfo", mes)) {
            // Logs in with the openid saved from the getAccessToken answer, so that answer must
            // have come first.
            presenter.wxauthLogin(this, openid, "0", "1");
        } else if (TextUtils.equals("wxauthLogin", mes)) {
            WxauthLoginBean bean = ((BaseEntity<WxauthLoginBean>) data).getData();
            // A missing body or an empty token means no account is bound to this openid yet. The
            // openid travels as the wxToken extra.
            if (bean == null || TextUtils.isEmpty(bean.getToken())) {
                startActivity(new Intent(this, SetWXEntryActivity.class).putExtra("wxToken", openid));
            } else {
                // Closes the login screen, as SetWXEntryActivity does after binding.
                EventBus.getDefault().postSticky(new WxauthLoginEvenBus(4));
                startActivity(new Intent(this, HomeActivity.class));
            }
            // Finishes on both outcomes, so going back from the next screen does not land on this
            // activity, which has no layout.
            finish();
        }
    }

    @Override
    public void onFail(Object data, String mes) {
        // A failure at any step ends here with a toast and closes the activity.
        ToastUtils.show("微信登录失败");
        finish();
    }
}

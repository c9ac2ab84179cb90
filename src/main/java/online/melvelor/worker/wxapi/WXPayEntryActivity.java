/*
 * Receives WeChat Pay results through the SDK, turns each one into an event or a toast, and
 * finishes at once. The activity therefore never stays on screen.
 */
package online.melvelor.worker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import online.melvelor.worker.eventbus.WalletControlEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's answer. A paid recharge or deposit is announced as WalletControlEventBus, as the
 * wallet does after an Alipay payment; the wallet reloads and the deposit screen closes. Has no
 * layout.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() reflect the newest payment answer when WeChat delivers to a
        // reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // This is a plain, non-sticky post, so only subscribers registered at this moment
            // receive it. A screen that opens later sees nothing.
            EventBus.getDefault().post(new WalletControlEventBus());
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show("取消支付");
        } else {
            ToastUtils.show("支付失败");
        }
        finish();
    }
}

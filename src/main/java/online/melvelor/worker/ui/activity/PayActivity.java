/*
 * Shows an order's deposit and lets the user pay it from the wallet balance, through Alipay or
 * through WeChat Pay. init reads orderId and price from the intent and asks the presenter for the
 * balance. The submit button either opens the password dialog, which leads to payDeposit once the
 * password is verified, or starts a gateway request. Replies come back through showData, keyed by
 * the request's name. depositPayType, set just before each request, decides whether a "payDeposit"
 * reply means the balance was charged or carries Alipay order info. Every success path ends in
 * paid().
 */
package online.melvelor.worker.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.BalanceByOrderBean;
import online.melvelor.worker.bean.InBalanceWXPayBean;
import online.melvelor.worker.bean.VerifyPayPasswordBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.WalletControlEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.alipay.PayResult;
import online.melvelor.worker.presenter.PayPresenter;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.activity.balance.ForgetPayPwdActivity;
import online.melvelor.worker.ui.contract.PayContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.PayDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付: pays an order's deposit ("price", in fen) from the wallet balance once the server accepts
 * the pay password, or through Alipay or WeChat Pay. A paid deposit returns RESULT_OK to the order screen.
 */
@BindEventBus
public class PayActivity extends BaseMvpActivity<PayPresenter, PayContract.IPayView> implements PayContract.IPayView {

    /** payType: 1 Alipay and 2 WeChat as in WalletControlActivity; 3 the wallet balance. */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WX = 2;
    private static final int PAY_BALANCE = 3;
    /** payTerminal of this app. */
    private static final int PAY_TERMINAL = 1;
    /**
     * Used both to register with the WeChat SDK and as the appId of each PayReq, so the two always
     * match.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private TextView tv_title;
    private TextView tv_balance_pay;
    private ImageView iv_check_balance_pay;
    private ImageView iv_check_alipay_pay;
    private ImageView iv_check_wx_pay;

    private PayPresenter presenter;
    private int orderId;
    /**
     * Deposit in fen, sent to the server as its decimal string; dividing by 100 gives yuan, so
     * 2550 is 25.50 yuan.
     */
    private int price;
    /** Stays -1 until the balance arrives. */
    private int balance = -1;
    /**
     * The method the user has picked; selectPayType keeps the check icons in step with it.
     */
    private int payType = PAY_BALANCE;
    /** payType of the last deposit request (payDeposit or payDepositWX). */
    private int depositPayType = PAY_BALANCE;
    /**
     * One dialog is reused for every balance payment; its listener is set once in initView.
     */
    private PayDialog payDialog;

    @Override
    protected PayPresenter CreatePresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // -1 when the extra is missing; that value is still sent with every request.
        orderId = getIntent().getIntExtra("orderId", -1);
        // Read as a Serializable Integer, so a missing extra gives null, which becomes a price of
        // 0 below.
        Integer deposit = (Integer) getIntent().getSerializableExtra("price");
        price = deposit == null ? 0 : deposit;
        // The views are found before the balance request goes out, so they exist when the reply
        // fills them.
        initView();
        presenter.balanceByOrder(this, orderId);
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_balance_pay = findViewById(R.id.tv_balance_pay);
        iv_check_balance_pay = findViewById(R.id.iv_check_balance_pay);
        iv_check_alipay_pay = findViewById(R.id.iv_check_alipay_pay);
        iv_check_wx_pay = findViewById(R.id.iv_check_wx_pay);
        tv_title.setText("支付");
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_type_name_pay)).setText(getIntent().getStringExtra("typeName"));
        ((TextView) findViewById(R.id.tv_price_pay)).setText("¥" + StrUtil.intDivision(price, 100));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayActivity.this.onClick(view);
            }
        };
        // One listener serves all five controls; onClick tells them apart by view id.
        for (int id : new int[]{R.id.title_bar_left_layout, R.id.rl_balance_pay, R.id.rl_alipay_pay, R.id.rl_wx_pay, R.id.tv_submit_pay}) {
            findViewById(id).setOnClickListener(listener);
        }
        // Balance is preselected, which matches the initial payType.
        selectPayType(PAY_BALANCE);

        payDialog = new PayDialog(this);
        payDialog.setPasswordListener(new PayDialog.PasswordListener() {
            @Override
            public void forgetPwdClick() {
                payDialog.dismiss();
                startActivity(new Intent(PayActivity.this, ForgetPayPwdActivity.class));
            }

            @Override
            public void fullPwd(String password) {
                // The dialog closes before verification starts, so after a wrong password the user
                // must press submit again to retry.
                payDialog.dismiss();
                verifyThenPay(password);
            }
        });
    }

    /**
     * The balance is paid only after the server accepts the pay password (failureState 1); a
     * wrong or locked password shows the server's message.
     */
    private void verifyThenPay(String password) {
        new DataManager().verifyPayPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<VerifyPayPasswordBean>>(this) {
                    @Override
                    public void onNext(BaseEntity<VerifyPayPasswordBean> result) {
                        VerifyPayPasswordBean verify = result.getData();
                        // Three conditions must all hold: status 1, a non-null body and
                        // failureState 1. Anything else, including a null body, shows a message
                        // and charges nothing.
                        if (result.getStatus() == 1 && verify != null && verify.getFailureState() == 1) {
                            // Set before the request so the "payDeposit" reply is treated as a
                            // finished balance charge, not Alipay order info.
                            depositPayType = PAY_BALANCE;
                            presenter.payDeposit(PayActivity.this, orderId, String.valueOf(price), PAY_BALANCE, PAY_TERMINAL);
                        } else {
                            // Falls back to a generic wrong-password message when the server sends
                            // none.
                            ToastUtils.show(verify != null && !TextUtils.isEmpty(verify.getFailureMsg()) ? verify.getFailureMsg() : "支付密码错误");
                        }
                    }
                });
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.rl_balance_pay:
                selectPayType(PAY_BALANCE);
                break;
            case R.id.rl_alipay_pay:
                selectPayType(PAY_ALIPAY);
                break;
            case R.id.rl_wx_pay:
                selectPayType(PAY_WX);
                break;
            case R.id.tv_submit_pay:
                if (payType == PAY_BALANCE) {
                    // balance stays -1 until its reply arrives, so an early submit is always
                    // refused, even for a price of 0. With balance 1000 and price 2550 the payment
                    // is refused; with balance 3000 the dialog opens.
                    if (balance < price) {
                        ToastUtils.show("余额不足");
                        return;
                    }
                    payDialog.show();
                } else if (payType == PAY_ALIPAY) {
                    // Alipay deposits also reply as "payDeposit"; this marker makes showData hand
                    // the reply to the SDK instead of finishing.
                    depositPayType = PAY_ALIPAY;
                    presenter.payDeposit(this, orderId, String.valueOf(price), PAY_ALIPAY, PAY_TERMINAL);
                } else {
                    depositPayType = PAY_WX;
                    presenter.payDepositWX(this, orderId, String.valueOf(price), PAY_WX, PAY_TERMINAL);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets payType and marks exactly one of the three icons as selected.
     */
    private void selectPayType(int type) {
        payType = type;
        iv_check_balance_pay.setImageResource(type == PAY_BALANCE ? R.mipmap.select : R.mipmap.no_select);
        iv_check_alipay_pay.setImageResource(type == PAY_ALIPAY ? R.mipmap.select : R.mipmap.no_select);
        iv_check_wx_pay.setImageResource(type == PAY_WX ? R.mipmap.select : R.mipmap.no_select);
    }

    @Override
    public void showData(Object data, String mes) {
        // mes names the presenter request that produced data, so each branch casts data to that
        // request's reply type.
        if (TextUtils.equals("balanceByOrder", mes)) {
            BalanceByOrderBean bean = ((BaseEntity<BalanceByOrderBean>) data).getData();
            // A reply without data leaves balance at -1, which keeps balance payment refused.
            if (bean != null) {
                balance = bean.getBalance();
                tv_balance_pay.setText("可用余额 ¥" + StrUtil.intDivision(balance, 100));
            }
        } else if (TextUtils.equals("payDeposit", mes)) {
            // Both balance and Alipay deposits reply under this name. For Alipay the data is the
            // order string passed to PayTask; for balance the charge is already done.
            if (depositPayType == PAY_ALIPAY) {
                toAliPay(((BaseEntity<String>) data).getData());
            } else {
                paid();
            }
        } else if (TextUtils.equals("payDepositWX", mes)) {
            // The reply carries the signed fields that the WeChat PayReq is built from.
            toWXPay(((BaseEntity<InBalanceWXPayBean>) data).getData());
        }
    }

    @Override
    public void onFail(Object data, String mes) {
        // Only failures that carry a server message show anything; others pass silently.
        if (data instanceof BaseEntity && !TextUtils.isEmpty(((BaseEntity) data).getMsg())) {
            ToastUtils.show(((BaseEntity) data).getMsg());
        }
    }

    private void paid() {
        ToastUtils.show("支付成功");
        // RESULT_OK tells the screen that started this one that the deposit is paid.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * WXPayEntryActivity posts this when WeChat reports the payment done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WalletControlEventBus event) {
        // Acts only when the last deposit request from here was a WeChat one, so the event never
        // ends a balance or Alipay payment.
        if (depositPayType == PAY_WX) {
            paid();
        }
    }

    private void toWXPay(InBalanceWXPayBean data) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        iwxapi.registerApp(WX_APP_ID);
        // Without WeChat installed, no request is sent and the user is asked to install it.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // sendReq only hands the request to WeChat; the outcome comes later as the
        // WalletControlEventBus event.
        iwxapi.sendReq(request);
    }

    /**
     * PayTask blocks, so it runs on its own thread; the result comes back through mHandler.
     */
    private void toAliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument lets the SDK show its own loading view while the payment
                // runs.
                Map<String, String> result = new PayTask(PayActivity.this).payV2(orderInfo, true);
                Log.i("msp", String.valueOf(result));
                // The result map goes to the handler so that paid() and the toasts run on the main
                // thread.
                Message msg = new Message();
                // 1001 is the only what value that mHandler acts on.
                msg.what = 1001;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // PayResult takes the resultStatus out of the SDK's result map; any status other
                // than the two below counts as a failure.
                String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
                // 9000 is paid, 6001 cancelled.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paid();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("取消支付");
                } else {
                    ToastUtils.show("支付失败");
                }
            }
        }
    };
}

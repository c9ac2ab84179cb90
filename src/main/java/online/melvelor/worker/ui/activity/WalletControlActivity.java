/*
 * Lets a user either recharge the wallet by Alipay or WeChat Pay, or ask to withdraw to an Alipay
 * account or bank card, depending on the intent extra "type" (0 means recharge, anything else
 * withdrawal). init creates the presenter, initView lays out the screen for that mode, and for
 * withdrawal initData asks WalletControlPresenter for account info; the reply reaches showData,
 * which fills balance, the bound accounts and the record id. The submit click checks the amount
 * and calls the presenter, whose reply also arrives in showData, keyed by a type string, and a
 * recharge reply starts the matching payment SDK. The Alipay result comes back from a worker
 * thread through mHandler, and outcomes are announced to other screens through EventBus.
 */
package online.melvelor.worker.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AlipayEventBus;
import online.melvelor.worker.bean.InBalanceWXPayBean;
import online.melvelor.worker.bean.WalletAccountInfoBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.WalletControlEventBus;
import online.melvelor.worker.eventbus.WithdrawRechargeDemandEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.alipay.PayResult;
import online.melvelor.worker.presenter.WalletControlPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.activity.balance.BankCardActivity;
import online.melvelor.worker.ui.contract.WalletControlContract;
import online.melvelor.worker.utils.MoneyUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WalletControlActivity extends BaseMvpActivity<WalletControlPresenter, WalletControlContract.IWalletControlView> implements WalletControlContract.IWalletControlView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.zfbid)
    TextView zfbid;
    @BindView(R.id.bankcard)
    TextView bankcard;

    @BindView(R.id.check_zfb)
    ImageView check_zfb;
    @BindView(R.id.check_bank)
    ImageView check_bank;
    @BindView(R.id.check_wx)
    ImageView check_wx;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.price)
    ClearEditText price;

    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.bank)
    LinearLayout bank;

    int type = -1;//0：充值，其他：提现
    boolean isZFB = true;//true支付宝，false银行卡
    private int amountType = 1;//支付方式，1：支付宝，2：微信，5：银行卡
    private String aliAccount; // 支付宝账号
    private String bankAccount; // 银行卡账号
    private String alipay;
    /**
     * Record id from the last account info reply, passed to InfoEditActivity when binding Alipay;
     * it stays 0 until that reply arrives.
     */
    private int id;
    /**
     * Replaced by a new instance on every WeChat recharge.
     */
    private IWXAPI iwxapi;
    private WalletControlPresenter presenter;
    /**
     * Read from the intent extra "accountType" (-1 if absent) and passed unchanged with every
     * presenter call.
     */
    private int accountType  = -1;
    /**
     * Stays null until walletAccountInfo returns. Withdrawal compares against it, so submitting
     * before the account info loads requests it again instead.
     */
    private Double balance;
    /**
     * Must run before initData, since initData reads type and type is set only here. In recharge
     * mode the Alipay row is preselected (isZFB stays true, amountType stays 1) and the bank row
     * is hidden; in withdrawal mode the Alipay row is hidden and the bank card preselected, so
     * amountType becomes 5.
     */
    protected void initView() {
        MoneyUtils.initMoneyEditText(price);
        type = getIntent().getIntExtra("type", -1);
        accountType = getIntent().getIntExtra("accountType", -1);
        if (type == 0) {//充值
            tv_title.setText("选择充值方式");
            tv_price.setText("充值金额");
            price.setHint("请输入充值金额");
            tv_zfb.setText("支付宝支付");
            submit.setText("充值");
            zfbid.setText("");
            wx.setVisibility(View.VISIBLE);
            zfb.setVisibility(View.VISIBLE);
            bank.setVisibility(View.GONE);
        } else { //提现
            tv_title.setText("选择提现方式");
            tv_price.setText("提现金额");
            price.setHint("请输入提现金额");
            tv_zfb.setText("提现到支付宝");
            tv_bank.setText("提现到银行卡");
            submit.setText("申请提现");
            zfb.setVisibility(View.GONE);
            zfbid.setText("绑定支付宝账号");
            bankcard.setText("绑定银行卡");
            isZFB = false;
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // Only the Alipay and bank icons are drawn from isZFB; check_wx is not touched here, so
        // its first look comes from the layout.
        if (isZFB) {
            check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.select));
            check_bank.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
        } else {
            check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
            check_bank.setImageDrawable(getResources().getDrawable(R.mipmap.select));
            amountType = 5;
        }
    }

    // 保存当前支付方式
    @Override
    public void onSaveInstanceState(Bundle saveState, android.os.PersistableBundle persistentState) {
        super.onSaveInstanceState(saveState, persistentState);
        // Lets onRestoreInstanceState put back a method the user picked after initView's default.
        saveState.putInt("amountType", amountType);
    }

    // 恢复支付方式
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the method initView chose and drew when the key is missing, so the check
            // icons and the method sent agree.
            amountType = savedInstanceState.getInt("amountType", amountType);
        }
    }

    /**
     * One handler for all seven clickable views; the three method rows redraw the icons and set
     * amountType, and only submit calls the presenter. The rows also set isZFB, but only initView
     * reads it, so after the first draw amountType alone decides which method is sent.
     */
    @OnClick({R.id.zfb, R.id.wx, R.id.bank, R.id.title_bar_left_layout, R.id.submit, R.id.zfbid, R.id.bankcard})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.zfb://支付宝提现到
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.select));
                check_bank.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                isZFB = true;
                amountType=1;
                break;
            case R.id.wx://微信提现到
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.select));
                check_bank.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                isZFB = false;
                amountType = 2;
                break;
            case R.id.bank://银行卡提现到
                check_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                check_wx.setImageDrawable(getResources().getDrawable(R.mipmap.no_select));
                check_bank.setImageDrawable(getResources().getDrawable(R.mipmap.select));
                isZFB = false;
                amountType = 5;
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.zfbid://绑定支付宝
                // Hands the current Alipay account and the record id to InfoEditActivity with type
                // 11; they are still null and 0 if the account info has not arrived.
                startActivity(new Intent(WalletControlActivity.this, InfoEditActivity.class).putExtra("type", 11).putExtra("content", aliAccount).putExtra("id", id));
                break;
            case R.id.bankcard://绑定银行卡
                startActivity(new Intent(WalletControlActivity.this, BankCardActivity.class).putExtra("bankAccount", bankAccount));
                break;
            case R.id.submit://提交
                String priceStr = price.getText().toString();
                if (TextUtils.isEmpty(priceStr)) {
                    ToastUtils.show("请填写金额");
                    return;
                }
                // Only withdrawal is checked against the balance, and an amount equal to it
                // passes: with balance 100.0, an input of 100 goes through.
                if (type != 0){
                    if (balance == null) {
                        initData();
                        return;
                    }
                    if (balance < Double.parseDouble(priceStr)){// 如果是提现
                        ToastUtils.show("提现金额不足");
                        return;
                    }
                }
                // A recharge sends yuan as Double.toString text, so typing 50 sends "50.0" and 0.5
                // sends "0.5".
                Double money = Double.parseDouble(price.getText().toString());
                // With an amountType other than 1 or 2, a recharge sends nothing.
                if (type == 0) {
                    if (amountType == 1) { //充值 支付宝 amountType = 1;
                        presenter.inBalance(this, money + "", amountType, accountType);
                    } else if (amountType == 2) {//充值 微信 amountType = 2;
                        presenter.inBalanceWXPay(this, money + "", amountType, accountType);
                    }
                } else {//提现，金额以分为单位
                    // The amount is converted to cents and rounded. For example,
                    // 19.99 * 100 is 1998.9999999999998, which becomes "1999". Amounts above roughly
                    // 21.47 million yuan overflow int.
                    presenter.outBalance(this, ((int) Math.round(Double.parseDouble(price.getText().toString()) * 100)) + "", amountType, accountType);
                }
                break;
        }
    }

    /**
     * Order matters: the presenter must exist before initData calls it, and initView must set type
     * before initData checks it; with type still at -1, even a recharge screen would fetch account
     * info.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    /**
     * Only withdrawal needs account info, and its reply comes back through showData under
     * "walletAccountInfo". Also called when submit finds no balance yet and after an
     * AlipayEventBus event.
     */
    protected void initData() {
        if (type != 0){
            presenter.walletAccountInfo(this,accountType);
        }
    }

    /**
     * Keeps the phone from the event and reloads account info so showData can redraw the Alipay
     * label; on a recharge screen initData does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AlipayEventBus event) {
        String alipay = event.getPhone();
        this.alipay = alipay;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Only the pair type 4 and position 12 changes the label; any other MessageEvent is
        // ignored.
        if (event.getType() == 4 && event.getPosition() == 12) {//银行卡已绑定
            bankcard.setText("查看银行卡");
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallent_control;
    }

    @Override
    protected WalletControlPresenter CreatePresenter() {
        return new WalletControlPresenter();
    }

    /**
     * A refused request shows the server's message; an HTTP error is shown by the base screen.
     */
    @Override
    public void onFail(Object t, String type) {
        if (t instanceof BaseEntity) {
            ToastUtils.show(((BaseEntity) t).getMsg());
        }
    }

    /**
     * Dispatches on the reply's type string. For "inBalance" the payload type follows the current
     * amountType: 1 expects an Alipay order string, 2 a WeChat payment bean, and any other value
     * does nothing.
     */
    @Override
    public void showData(Object t, String type) {
        if (TextUtils.equals("inBalance", type)) {//充值
            if (amountType == 1) {//充值 支付宝
                toAliPay(((BaseEntity<String>) t).getData());
            } else if (amountType == 2) { // 充值微信
                toWXPay(((BaseEntity<InBalanceWXPayBean>)t).getData());
            }
        } else if (TextUtils.equals("outBalance", type)) {//提现
            // Sticky, so a subscriber that registers after this screen closes still receives the
            // latest WithdrawRechargeDemandEventBus.
            EventBus.getDefault().postSticky(new WithdrawRechargeDemandEventBus());
            ToastUtils.show("申请成功，资金将在三个工作日之内到账");
            finish();
        } else if (TextUtils.equals("walletAccountInfo", type)) {//获取账户信息
            WalletAccountInfoBean walletAccountInfoBean = ((BaseEntity<WalletAccountInfoBean>) t).getData();
            // With no data, balance stays null, so the next withdrawal submit asks for account
            // info again instead of going ahead.
            if (walletAccountInfoBean == null){
                return;
            }
            //支付宝 银行卡
            id = walletAccountInfoBean.getId();
            // The server balance and 100 go through StrUtil.intDivision1, and the resulting text
            // is parsed into the Double that submit compares the typed amount against.
            balance = Double.valueOf(StrUtil.intDivision1(walletAccountInfoBean.getBalance(), 100));
            // aliAccount and bankAccount are overwritten only when the reply has a value, so an
            // earlier value survives an empty reply even though the label switches back to the
            // bind prompt.
            if (!TextUtils.isEmpty(walletAccountInfoBean.getAliAccount())) {
                aliAccount = walletAccountInfoBean.getAliAccount();
                zfbid.setText(walletAccountInfoBean.getAliAccount() + "     修改");
            } else {
                zfbid.setText("绑定支付宝账号");
            }
            if (!TextUtils.isEmpty(walletAccountInfoBean.getBankAccount())) {
                bankAccount = walletAccountInfoBean.getBankAccount();
                bankcard.setText("查看银行卡");
            } else {
                bankcard.setText("绑定银行卡");
            }
        }
    }

    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a PayReq from the server's prepay fields plus this app's id and hands it to WeChat; a
     * new IWXAPI is created and registered on each call.
     */
    private void toWXPay(InBalanceWXPayBean data) {
        //调用微信支付操作
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //应用注册
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID"; //appId
        request.partnerId = data.getPartnerId(); //商户号
        request.prepayId = data.getPrepayId(); //预支付交易会话ID
        request.packageValue = data.getPackageX(); //扩展字段
        request.nonceStr = data.getNonceStr(); //随机字符串
        request.timeStamp = data.getTimestamp(); //时间戳
        request.sign = data.getSign(); //签名
        Log.e("request", new Gson().toJson(request));
        iwxapi.sendReq(request);//发送支付请求
    }

    /**
     * 调用支付宝支付操作
     *
     * @param data 后台返回的订单签名数据
     */
    private void toAliPay(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes its
        // result map to mHandler as message 1001, which moves it back to the thread that built
        // mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WalletControlActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1001;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it is tied to that
     * thread's Looper, the main thread, and handleMessage may touch views and finish the screen.
     * Only message 1001 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:  // 充值订单支付宝支付结果返回
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only resultStatus decides the branch. On success a non-sticky
                    // WalletControlEventBus is posted, so only subscribers registered at that
                    // moment receive it, and then the screen closes.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后发送通知并关闭页面
                        EventBus.getDefault().post(new WalletControlEventBus());
                        finish();
                    } else if (resultStatus.equals("6001")) {  // 取消
                        ToastUtils.show("取消支付");
                    } else {
                        // 其他状态代表支付失败
                        ToastUtils.show("支付失败");
                    }
                    break;
            }
        }
    };
}

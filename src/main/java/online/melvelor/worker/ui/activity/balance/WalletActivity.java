/*
 * Shows the user's wallet balances and bank-card binding state, and opens the wallet's
 * sub-screens. init gets the presenter, sets the title and requests the balance. A presenter
 * result tagged "balance" reaches showData, which stores the returned bean and fills the amount
 * fields. Several main-thread event subscribers re-run that same request whenever other screens
 * report wallet changes, so the figures refresh without reopening the screen. onClick dispatches
 * taps by view id, passing accountType to the recharge screen and the last loaded bean to the
 * withdrawal screen.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletNewIndexBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.CashWithdrawalEventBus;
import online.melvelor.worker.eventbus.WalletControlEventBus;
import online.melvelor.worker.eventbus.WithdrawRechargeDemandEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WalletPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.activity.WalletControlActivity;
import online.melvelor.worker.ui.activity.WalletListActivity;
import online.melvelor.worker.ui.contract.WalletContract;
import online.melvelor.worker.utils.StrUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
@BindEventBus
public class WalletActivity extends BaseMvpActivity<WalletPresenter, WalletContract.IWalletView> implements WalletContract.IWalletView {

    /**
     * Cached from getPresenter in init so later requests reuse the same instance.
     */
    private WalletPresenter presenter;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.zhye)
    TextView zhye;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_withdrawable_cash)
    TextView tv_withdrawable_cash;
    @BindView(R.id.tv_freezing_amount)
    TextView tv_freezing_amount;
    @BindView(R.id.tv_credit_fund)
    TextView tv_credit_fund;
    @BindView(R.id.yhxxrz)
    RelativeLayout yhxxrz;
    @BindView(R.id.state)
    TextView state;


    /**
     * Last balance response. It stays null until the first "balance" result arrives, so a
     * withdrawal tap before then passes a null walletBean extra.
     */
    private WalletNewIndexBean walletBean;

    /**
     * 记录当前账户类型
     */
    private int accountType = -1;

    @Override
    protected void init() {
        // The presenter must be fetched and initialised before initData, because the balance
        // request goes through it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected WalletPresenter CreatePresenter() {
        return new WalletPresenter();
    }

    protected void initView() {
        tv_title.setText("个人账户余额");
        // Replaces the -1 default before any tap can read it, so the recharge screen receives 2
        // from this activity.
        accountType=2;
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    protected void initData() {
        // Passes this activity as the view; the result is handled by showData when it is tagged
        // "balance".
        presenter.balance(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Only an event with both type 4 and position 12 reloads the balance; any other
        // MessageEvent is ignored.
        if (messageEvent.getType() == 4 && messageEvent.getPosition()==12) {
            initData();
        }
    }
    /**
     * 更新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WalletControlEventBus walletControlEventBus) {
       // The event's content is not read; its arrival alone triggers a fresh balance request, as
       // in the two handlers below.
       initData();
    }
    /**
     * 更新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CashWithdrawalEventBus cashWithdrawalEventBus) {
       initData();
    }
    /**
     * 更新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WithdrawRechargeDemandEventBus withdrawRechargeDemandEventBus) {
        initData();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.chongzhi, R.id.tixian,R.id.yhxxrz,R.id.rl_credit_fund,R.id.rl_freezing_details,R.id.rl_received_record,
    R.id.rl_password_set,R.id.rl_bill_details})
    void onClick(View view) {
        // Dispatches by view id. Each case opens another screen, except the back layout, which
        // closes this one, and the bank row, which may show a toast instead.
        switch (view.getId()) {
            //返回
            case R.id.title_bar_left_layout:
                finish();
                break;
            //提现规则
            case R.id.title_bar_right_layout:
                startActivity(new Intent(this,WalletWebActivity.class));
                break;
            case R.id.chongzhi:
                // Sends type 0 and the accountType set in initView as extras.
                startActivity(new Intent(this, WalletControlActivity.class).putExtra("type", 0).putExtra("accountType", accountType));
                break;
            case R.id.tixian:
                // Passes the stored bean, so the withdrawal screen sees the amounts from the most
                // recent successful load.
                startActivity(new Intent(this,CashWithdrawalActivity.class).putExtra("walletBean",walletBean));
                break;
            //绑定银行卡
            case R.id.yhxxrz:
                //未绑定/已绑定
                String text = state.getText().toString();
                // The label text doubles as the binding state. While it reads the in-progress
                // text, the user gets a toast instead of the bank card screen.
                if(TextUtils.equals("绑定中",text)){
                    ToastUtils.show("正在绑定中，请耐心等待");
                }else{
                    startActivity(new Intent(this, BankCardActivity.class));
                }
                break;
            //信用金
            case R.id.rl_credit_fund:
                startActivity(new Intent(this, CreditFundActivity.class));
                break;
            //冻结明细
            case R.id.rl_freezing_details:
                startActivity(new Intent(this, FreezingDetailsActivity.class));
                break;
            //提现记录
            case R.id.rl_received_record:
                startActivity(new Intent(this, WithdrawalsRecordActivity.class));
                break;
            //密码设置
            case R.id.rl_password_set:
                startActivity(new Intent(this, PasswordSecuritySetActivity.class));
                break;
            //余额明细
            case R.id.rl_bill_details:
                startActivity(new Intent(this, WalletListActivity.class));
                break;
        }
    }


    @Override
    public void showData(Object object, String Method) {
        if (TextUtils.equals("balance", Method)) {
            // Assumes object is a BaseEntity wrapping a WalletNewIndexBean; any other type throws
            // ClassCastException here.
            walletBean = (WalletNewIndexBean) ((BaseEntity) object).getData();
            // Each amount is divided by 100 with StrUtil.intDivision before display, and the same
            // scaling is applied to all four figures below.
            tv_withdrawable_cash.setText(StrUtil.intDivision(walletBean.getBalance4Dynamic(), 100));
            tv_freezing_amount.setText(StrUtil.intDivision(walletBean.getBalance4Freeze(), 100));
            tv_credit_fund.setText(StrUtil.intDivision(walletBean.getBonusBalance(), 100));
            zhye.setText(StrUtil.intDivision(walletBean.getBalance(), 100));
            // A non-empty bank account string counts as bound, and null or empty counts as
            // unbound. Both branches show the state icon and keep the row clickable, so the bank
            // card screen opens either way.
            if (!TextUtils.isEmpty(walletBean.getBankAccount())) {
                state.setText("已绑定");
                iv_state.setVisibility(View.VISIBLE);
                yhxxrz.setEnabled(true);
            } else {
                state.setText("未绑定");
                iv_state.setVisibility(View.VISIBLE);
                yhxxrz.setEnabled(true);
            }
        }

    }


    @Override
    public void onFail(Object o, String Method) {

    }

}

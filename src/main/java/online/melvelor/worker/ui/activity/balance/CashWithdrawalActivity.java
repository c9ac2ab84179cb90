/*
 * Lets the user withdraw part of the wallet balance to a bound bank card. Each time the screen
 * resumes, it asks the presenter for the balance. The "balance" reply fills the balance label,
 * bank logo and bank line, or shows the bind-card entry when bank data is incomplete. Each edit of
 * the amount field re-evaluates whether the confirm button is enabled. Pressing confirm checks the
 * amount against fixed limits and the balance before opening SetPayPwdActivity. The withdrawDemand
 * request is sent from getMessage when a CashWithdrawalEventBus with a password arrives, and the
 * "withdrawDemand" reply posts a sticky event and closes the screen.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WalletNewIndexBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.CashWithdrawalEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CashWithdrawalPresenter;
import online.melvelor.worker.ui.contract.CashWithdrawalContract;
import online.melvelor.worker.utils.MoneyUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * getMessage below is the only place that sends the withdrawal request, so this screen relies on
 * CashWithdrawalEventBus events reaching it.
 */
@BindEventBus
public class CashWithdrawalActivity extends BaseMvpActivity<CashWithdrawalPresenter, CashWithdrawalContract.ICashWithdrawalView> implements CashWithdrawalContract.ICashWithdrawalView {


    private CashWithdrawalPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cash_withdrawal_money)//余额
            TextView tv_cash_withdrawal_money;
    @BindView(R.id.tv_withdrawal_all)
    TextView tv_withdrawal_all;
    @BindView(R.id.tv_bank_detail_cash)//银行名称
            TextView tv_bank_detail_cash;
    @BindView(R.id.tv_cash_bind)
    TextView tv_cash_bind;
    @BindView(R.id.tv_cash_drawal)
    TextView tv_cash_drawal;
    @BindView(R.id.iv_bank_cash) //银行logo
            ImageView iv_bank_cash;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.et_money)
    EditText et_money;
    /**
     * Latest wallet data from the "balance" reply; it is replaced on every resume.
     */
    private WalletNewIndexBean walletBean;//基本用户信息
    /**
     * Available balance in cents, taken from getBalance4Dynamic. It stays 0 until the first
     * balance reply, so before then the balance check in onClick rejects any amount.
     */
    private int money; //钱


    /**
     * Password dialog built in initPayDialog: a full password only dismisses it, and
     * forget-password only shows a toast.
     */
    private PayDialog payDialog;

    @Override
    protected CashWithdrawalPresenter CreatePresenter() {
        return new CashWithdrawalPresenter();
    }

    @Override
    protected void init() {
        // The presenter is cached once here; initData and getMessage both use this field.
        presenter = getPresenter();
        presenter.init();
        // The balance is not requested here; onResume does it, which also refreshes it when the
        // user comes back from binding a card.
        initView();
        initPayDialog();
        initListener();
    }

    private void initListener() {
        // Runs after every edit so the confirm button follows the current amount.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setCash_drawal();
            }
        });
    }

    /**
     * Enables the confirm button only when the amount has more than one character, is not "0",
     * parses to at least 10, and the bank label has text. For example, "9" stays disabled, while
     * "10" is enabled once a bank card is shown.
     */
    private void setCash_drawal() {
        String money = et_money.getText().toString().trim();
        String tv_bank_detail_cashString = tv_bank_detail_cash.getText().toString(); //银行名称
        if (money.length() > 1 && !TextUtils.equals(money, "0") && Double.parseDouble(money) >= 10 && !TextUtils.isEmpty(tv_bank_detail_cashString)) {
            tv_cash_drawal.setBackground(getResources().getDrawable(R.drawable.btn_main_select));
            tv_cash_drawal.setEnabled(true);
        } else {
            tv_cash_drawal.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_enabled_false));
            tv_cash_drawal.setEnabled(false);
        }
    }

    /**
     * 支付密码弹框
     */
    private void initPayDialog() {
        payDialog = new PayDialog(this);
        payDialog.setPasswordListener(new PayDialog.PasswordListener() {
            @Override
            public void forgetPwdClick() {
                ToastUtils.show("点我干嘛!!,搞事情");
            }

            @Override
            public void fullPwd(@NotNull String password) {
                payDialog.dismiss();
            }
        });
    }

    private void initView() {
        tv_title.setText("提现");
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_notic));
        MoneyUtils.initMoneyEditTextForInt(et_money, 1000000); //输入金额

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashwithdrawal;
    }


    /**
     * Reloads the balance on every resume, including the first, so bank and balance reflect
     * changes made in BankCardActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        presenter.balance(this);
    }

    @Override
    public void onFail(Object o, String tag) {
    }

    @Override
    public void showData(Object o, String tag) {
        // Success reply of the withdrawal. The sticky event carries "0", which getMessage ignores,
        // so posting it does not start another request.
        if (TextUtils.equals("withdrawDemand", tag)) { //提现需求
            EventBus.getDefault().postSticky(new CashWithdrawalEventBus("0"));
            ToastUtils.show("提现成功");
            finish();
        } else if (TextUtils.equals("balance", tag)) { //钱包余额首页
            BaseEntity<WalletNewIndexBean> entityBean = (BaseEntity) o;
            walletBean = entityBean.getData();
            if (walletBean != null) {//有余额信息
                // The balance arrives in cents and is shown divided by 100 with the 元 unit
                // appended.
                money = walletBean.getBalance4Dynamic();
                tv_cash_withdrawal_money.setText(String.format("%s元", StrUtil.intDivision1(money, 100)));
                // Withdraw-all is hidden only when the balance is exactly 0.
                if (money == 0) {//可用余额为空的就不显示 全部提现
                    tv_withdrawal_all.setVisibility(View.GONE);
                }
                // The logo is loaded from ContactApi.MEDIA_URL joined with the bank's logo path.
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL+walletBean.getBankLogo(), iv_bank_cash, R.mipmap.icon_cash);
                // yinghangInt is 1 only when bank name, card type and account are all non-empty.
                // Any empty one counts as no card and shows the bind button instead.
                int yinghangInt = 0;
                if (TextUtils.isEmpty(walletBean.getBankName())  || TextUtils.isEmpty(walletBean.getBankCardType()) ||TextUtils.isEmpty(walletBean.getBankAccount())
                ) { // 是否绑定银行卡
                    yinghangInt = 0;
                } else {
                    yinghangInt = 1;
                }
                if (yinghangInt == 0) {//绑定银行卡 按钮
                    tv_bank_detail_cash.setVisibility(View.GONE);
                    tv_cash_bind.setVisibility(View.VISIBLE);
                } else {
                    tv_bank_detail_cash.setVisibility(View.VISIBLE);
                    tv_cash_bind.setVisibility(View.GONE);
                    // Shows name-type plus the last four characters of the account; for example,
                    // an account ending in 5678 gives "（尾号5678）".
                    tv_bank_detail_cash.setText(
                            String.format("%s-%s（尾号%s）",
                                    walletBean.getBankName(),
                            walletBean.getBankCardType(),
                            walletBean.getBankAccount().substring(walletBean.getBankAccount().length() - 4)));
                    // Called again here because the button's enabled state also depends on the
                    // bank label just filled in.
                    setCash_drawal();

                }

            }
        }
    }

    @OnClick({R.id.title_bar_right_layout, R.id.title_bar_left_layout, R.id.tv_cash_drawal, R.id.tv_cash_bind, R.id.tv_withdrawal_all})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout: //提现规则
                Intent ruleIntent = new Intent(this, WalletWebActivity.class);
                startActivity(ruleIntent);
                break;
            case R.id.tv_cash_bind://绑定银行卡
                Intent intent = new Intent(this, BankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_withdrawal_all: //全部提现
                // Fills the field with the whole balance divided by 100; the text watcher then
                // updates the confirm button.
                et_money.setText(StrUtil.intDivision1(money, 100));
                break;
            case R.id.tv_cash_drawal: //确定提现
                // Checks run in order: empty, below 10, above 10000, above balance. For example,
                // "25.5" passes the first three and is then compared as 2550 cents against money.
                String _money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(_money)) { //金额判断
                    ToastUtils.show("请输入提现金额");
                    return;
                } else if (Double.parseDouble(_money) < 10) {
                    ToastUtils.show("单笔提现金额必须大于10元");
                    return;
                } else if (Double.parseDouble(_money) > 10000) {
                    ToastUtils.show("当天总提现金额不能大于10000元");
                    return;
                } else if ((Double.parseDouble(_money) * 100) > money) {
                    ToastUtils.show("超出可提现金额");
                    return;
                }
                // Only opens SetPayPwdActivity with forgetType 3 and the amount text; the
                // withdrawal request itself is sent later from getMessage.
                Intent intent1 = new Intent(this, SetPayPwdActivity.class);
                intent1.putExtra("forgetType", 3);
                intent1.putExtra("amount", _money); //金额
                startActivity(intent1);
                break;
        }
    }

    /**
     * Runs on the main thread because it reads et_money. A password of "0" is the marker this
     * class posts after success and is skipped. Any other password is sent together with whatever
     * amount the field holds at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CashWithdrawalEventBus event) {
        if (TextUtils.equals("0", event.getPwd())) {
            return;
        }
        // Converts yuan to cents, rounded. For example, 19.99 becomes 1999.
        double money = Double.parseDouble(et_money.getText().toString().trim()) * 100;
        // Math.round returns a long, which is narrowed to int here; any amount that passed the
        // 10000 yuan check is at most 1000000 cents.
        presenter.withdrawDemand(this, (int) Math.round(money), event.getPwd());
    }
}

/*
 * Screen for changing the user's saved bank card. On init the presenter fetches the saved card
 * (reply "userbankQuery"); showData fills name, card and phone, shows the bank details, copies the
 * saved data into queryBankInfoBean and only then attaches the input listeners. Editing the card
 * number discards queryBankInfoBean and starts a queryBankInfo lookup, whose reply refills it and
 * re-evaluates the Save button through setBindingType. On Save, onClick swaps any text containing
 * '*' for the stored value, validates and calls userbankCertify; the success reply posts two
 * EventBus events and closes the screen.
 */
package online.melvelor.worker.ui.activity.balance;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.QueryBankInfoBean;
import online.melvelor.worker.bean.UserbankQueryBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.BankCardPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.contract.BankCardContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.BankCardNumEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改银行卡
 */
public class UpdateBankCardActivity extends BaseMvpActivity<BankCardPresenter, BankCardContract.IBankCardView> implements BankCardContract.IBankCardView {
    /**
     * Cached in init; every request goes through it, and replies return to showData keyed by the
     * hand string.
     */
    private BankCardPresenter presenter;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout; // 返回键
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title; // 标题
    @BindView(R.id.tv_right_text)
    TextView tv_right_text; // 右边alter
    @BindView(R.id.ll_bank_detail)
    LinearLayout ll_bank_detail; // 银行卡详情布局
    @BindView(R.id.tv_bank_detail)
    TextView tv_bank_detail; // 银行卡详情
    @BindView(R.id.tv_bank_card_binding)
    TextView tv_bank_card_binding; // 修改银行卡
    @BindView(R.id.iv_bank_image)
    ImageView iv_bank_image; // 银行卡图片
    @BindView(R.id.tv_hint)
    TextView tv_hint; // 提示
    @BindView(R.id.et_bank_username)
    EditText et_bank_username; // 银行账户户主
    @BindView(R.id.et_phone)
    EditText et_phone; // 银行预留手机号
    @BindView(R.id.et_bank_card)
    BankCardNumEditText et_bank_card; // 银行卡号
    /**
     * Set only by the "userbankQuery" reply; it holds the saved account that unchanged '*' fields
     * fall back to.
     */
    private UserbankQueryBean walletBean;//查询银行卡信息返回bean
    /**
     * The three flags start true so the prefilled values count as valid until the user edits a
     * field.
     */
    private boolean isCardInput = true;//判断银行卡号是否输入正确
    private boolean isPhoneInput = true;//判断预留手机号是否输入正确
    private boolean isNameInput = true;//判断用户姓名是否输入正确
    /**
     * Holds either the lookup result for the typed card or a copy of walletBean made by
     * setQueryBankInfoBean; every card-number change sets it to null.
     */
    private QueryBankInfoBean queryBankInfoBean;//查询银行卡信息返回bean
    /**
     * Lets the keyboard Done action trigger a lookup only while the card field has focus.
     */
    private boolean isBankHasFocus = false;//银行卡号输入框获取焦点判断

    @Override
    protected BankCardPresenter CreatePresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void init() {
        // The presenter is fetched before initView, because initView immediately sends the first
        // request through it.
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    protected void initView() {
        tv_title.setText("修改银行卡");
        tv_bank_card_binding.setText("保存");
        tv_hint.setText("请修改持卡人本人的银行卡(不支持信用卡)");
        tv_right_text.setVisibility(View.GONE);
        title_bar_left_layout.setVisibility(View.VISIBLE);
        presenter.userbankQuery(this);
    }

    /**
     * Save only reaches the certify call after each field passes its check in order: name, card,
     * phone, then lookup data.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.tv_bank_card_binding})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回键点击
                finish();
                break;
            case R.id.tv_bank_card_binding://保存银行卡修改
                String nameString = et_bank_username.getText().toString().trim();
                if (TextUtils.isEmpty(nameString)) {
                    ToastUtils.show("请填写银行卡持卡人的姓名");
                    return;
                }
                // Text with '*' is the untouched prefill, so the real name comes from
                // queryBankInfoBean, rebuilt from walletBean first if a card edit cleared it.
                if (nameString.contains("*")) {
                    if (queryBankInfoBean == null && walletBean != null) {
                        setQueryBankInfoBean();
                    }
                    nameString = queryBankInfoBean.getUserName();
                }
                // A lookup bean may carry no user name, so the saved account name is the fallback.
                if (TextUtils.isEmpty(nameString)) {
                    nameString = walletBean.getAccountName();
                }
                String cardString = et_bank_card.getTextWithoutSpace();
                if (TextUtils.isEmpty(cardString)) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                } else {
                    if (cardString.contains("*")) {
                        if (queryBankInfoBean == null && walletBean != null) {
                            setQueryBankInfoBean();
                        }
                        cardString = queryBankInfoBean.getCardNo();
                    }
                    // The check runs after unmasking, so a 15-digit number is rejected and 16
                    // digits pass.
                    if (cardString.length() < 16) {
                        ToastUtils.show("请输入正确银行卡号");
                        return;
                    }
                }
                String phoneString = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneString)) {
                    ToastUtils.show("请填写银行预留手机号");
                    return;
                } else {
                    if (phoneString.contains("*")) {
                        if (queryBankInfoBean == null && walletBean != null) {
                            setQueryBankInfoBean();
                        }
                        phoneString = queryBankInfoBean.getPhone();
                    }
                    if (TextUtils.isEmpty(phoneString)) {
                        phoneString = walletBean.getBankPhone();
                    }
                    // Needs exactly 11 characters and a pass from StrUtil.isPhone, e.g. an
                    // unmasked stored phone of 10 digits is rejected here.
                    if (phoneString.length() != 11 || !StrUtil.isPhone(phoneString)) {
                        ToastUtils.show("请填写正确银行预留手机号");
                        return;
                    }
                }
                // Bank name, card type and logo for the certify call come only from
                // queryBankInfoBean.
                if (queryBankInfoBean == null) {
                    ToastUtils.show("请先修改银行卡号");
                    return;
                }
                // The reply arrives in showData as "userbankCertify" or "bankCertify".
                presenter.userbankCertify(this, cardString, nameString, phoneString, queryBankInfoBean.getBank(), queryBankInfoBean.getCardType(), queryBankInfoBean.getBankLogo());
                break;
        }
    }

    /**
     * 初始化editText变化监听
     */
    private void initListener() {
        // Both 23 and any length above 15 set isCardInput true, so a length of 16 passes and 15
        // fails.
        et_bank_card.setOnPlayClickListener(new BankCardNumEditText.OnLentchClickListener() {
            @Override
            public void onLentchClick(int lentch) {
                if (lentch == 23) {
                    isCardInput = true;
                } else if (lentch > 15) {
                    isCardInput = true;
                } else {
                    isCardInput = false;
                }
                setBindingType();
            }
        });

        et_bank_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the card field looks up whatever number was typed, unless it is empty.
                if (!hasFocus) {
                    isBankHasFocus = false;
                    if (!TextUtils.isEmpty(et_bank_card.getTextWithoutSpace())) {
                        presenter.queryBankInfo(UpdateBankCardActivity.this, et_bank_card.getTextWithoutSpace());
                    }
                } else {
                    isBankHasFocus = true;
                    // Entering the field wipes a prefill containing '*' so a whole new number must
                    // be typed; the wipe also fires the card watcher, which clears
                    // queryBankInfoBean.
                    if (et_bank_card.getTextWithoutSpace().contains("*")) {
                        et_bank_card.setText("");
                    }
                }
            }
        });
        et_bank_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as a valid name, including the prefill with '*'.
                if (s.length() > 0) {
                    isNameInput = true;
                } else {
                    isNameInput = false;
                }
                setBindingType();
            }
        });

        et_bank_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String str = et_bank_username.getText().toString().trim();
                    // Clearing the prefill on focus makes afterTextChanged see empty text, so Save
                    // stays disabled until a name is typed.
                    if (str.contains("*")) {
                        et_bank_username.setText("");
                    }
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Prefilled text with '*' cannot be checked itself, so the phone stored in
                    // queryBankInfoBean is validated instead.
                    if (s.toString().contains("*")) {
                        isPhoneInput = StrUtil.isPhone(queryBankInfoBean.getPhone());
                    } else {
                        isPhoneInput = StrUtil.isPhone(s.toString());
                    }
                } else {
                    isPhoneInput = false;
                }
                setBindingType();
            }
        });
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String str = et_phone.getText().toString().trim();
                    if (str.contains("*")) {
                        // As with the name, focus wipes a prefill containing '*', which marks the
                        // phone invalid until retyped.
                        et_phone.setText("");
                    }
                }
            }
        });

        et_bank_card.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action, so the keyboard stays open; the lookup runs
                // only while the card field has focus.
                if (actionId == EditorInfo.IME_ACTION_DONE && isBankHasFocus) {
                    presenter.queryBankInfo(UpdateBankCardActivity.this, et_bank_card.getTextWithoutSpace());
                }
                return true;// 返回true，保留软键盘
            }
        });

        et_bank_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any card change invalidates the earlier lookup, which disables Save until a new
                // result arrives.
                queryBankInfoBean = null;
                // The length is taken from the raw text, so any characters the field inserts
                // between digit groups count toward the 15 as well.
                if (s.toString().length() > 15) {
                    isCardInput = true;
                    if (!TextUtils.isEmpty(et_bank_card.getTextWithoutSpace())) {
                        // Unlike the focus and Done paths, this lookup passes null instead of the
                        // activity as its first argument.
                        presenter.queryBankInfo(null, et_bank_card.getTextWithoutSpace());
                    }
                } else {
                    isCardInput = false;
                }
                setBindingType();
            }
        });
    }

    /**
     * 设置保存按钮是否可用
     */
    private void setBindingType() {
        // Save is enabled only when all three flags hold and a lookup result names a bank; e.g. a
        // new card number whose lookup has not returned keeps it disabled.
        if (isPhoneInput && isNameInput && isCardInput && queryBankInfoBean != null && !TextUtils.isEmpty(queryBankInfoBean.getBank())) {
            tv_bank_card_binding.setEnabled(true);
            tv_bank_card_binding.setBackground(getResources().getDrawable(R.drawable.btn_main_select));
        } else {
            tv_bank_card_binding.setEnabled(false);
            tv_bank_card_binding.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_enabled_false));
        }
    }

    @Override
    public void showData(Object data, String hand) {
        // Initial fill from the saved card; the '*' checks elsewhere treat any text containing '*'
        // as this unchanged prefill.
        if (TextUtils.equals("userbankQuery", hand)) {//获取之前保存的银行卡信息
            walletBean = (UserbankQueryBean) ((BaseEntity) data).getData();
            et_bank_username.setText(StrUtil.settingFullName(walletBean.getAccountName())); // 银行账户户主
            et_bank_card.setText(StrUtil.settingCard(walletBean.getAccount())); // 银行卡号
            et_phone.setText(StrUtil.settingphone(walletBean.getBankPhone())); // 银行预留手机号
            if (!TextUtils.isEmpty(walletBean.getBankName())) {
                ll_bank_detail.setVisibility(View.VISIBLE);
                // The tail is the last four characters of the card text without spaces, e.g.
                // 6222021234567890 gives 7890.
                tv_bank_detail.setText(String.format("%s-%s（尾号%s）", walletBean.getBankName(), walletBean.getBankCardType(), et_bank_card.getTextWithoutSpace().substring(et_bank_card.getTextWithoutSpace().length() - 4))); // 银行卡详情
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + walletBean.getBankLogo(),
                        iv_bank_image, R.mipmap.icon_cash); // 银行卡图片
                // Listeners are attached only after the setText calls above, so the prefill does
                // not fire the card watcher, which would null queryBankInfoBean and start a
                // lookup. Without a bank name, no listeners are attached at all.
                setQueryBankInfoBean(); // 设置银行卡信息
                initListener();
            }
        } else if (TextUtils.equals("bankCertify", hand) || TextUtils.equals("userbankCertify", hand)) {//修改银行卡成功
            // Two events go out on success: code 101, and code 4/12 carrying the new card number
            // without spaces.
            MessageEvent cashEvent = new MessageEvent(101, 0, "");
            EventBus.getDefault().post(cashEvent);
            MessageEvent updateEvent = new MessageEvent(4, 12, et_bank_card.getTextWithoutSpace());
            EventBus.getDefault().post(updateEvent);
            ToastUtils.show("修改成功");
            finish();
        } else if (TextUtils.equals("queryBankInfo", hand)) {//获取银行卡类容
            // Each lookup replaces the card info, even with null, and Save is checked again here.
            queryBankInfoBean = (QueryBankInfoBean) ((BaseEntity) data).getData();
            // Details show only when the lookup names a bank; otherwise they are hidden, and
            // setBindingType keeps Save disabled.
            if (queryBankInfoBean != null && !TextUtils.isEmpty(queryBankInfoBean.getBank())) {
                ll_bank_detail.setVisibility(View.VISIBLE);
                tv_bank_detail.setText(String.format("%s-%s（尾号%s）", queryBankInfoBean.getBank(), queryBankInfoBean.getCardType(), et_bank_card.getTextWithoutSpace().substring(et_bank_card.getTextWithoutSpace().length() - 4))); // 银行卡详情
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + queryBankInfoBean.getBankLogo(), iv_bank_image); // 银行卡图片
            } else {
                ll_bank_detail.setVisibility(View.GONE);
            }
            setBindingType();
        }
    }

    /**
     * 设置信息
     */
    private void setQueryBankInfoBean() {
        // It fills the bean only when it is null, so an existing lookup result is never
        // overwritten; walletBean must already be loaded.
        if (queryBankInfoBean == null) {
            queryBankInfoBean = new QueryBankInfoBean();
            queryBankInfoBean.setBank(walletBean.getBankName());
            queryBankInfoBean.setCardType(walletBean.getBankCardType());
            queryBankInfoBean.setCardNo(walletBean.getAccount());
            queryBankInfoBean.setPhone(walletBean.getBankPhone());
            queryBankInfoBean.setUserName(walletBean.getAccountName());
            queryBankInfoBean.setBankLogo(walletBean.getBankLogo());
        }
    }

    /**
     * Failures are ignored, so the screen keeps its current input and button state.
     */
    @Override
    public void onFail(Object data, String hand) {
    }
}
